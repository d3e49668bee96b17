// Stand-in for androidx.appcompat.widget.PopupMenu: the platform android.widget.PopupMenu does the work.
package music.MitUtils;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

public class PopupMenuWrapper {

    public interface OnMenuItemClickListener extends PopupMenu.OnMenuItemClickListener {
    }

    public PopupMenu popupMenu;

    public PopupMenuWrapper(Context context, View anchor) {
        popupMenu = new PopupMenu(context, anchor);
    }

    public MenuInflater getMenuInflater() {
        return popupMenu.getMenuInflater();
    }

    public Menu getMenu() {
        return popupMenu.getMenu();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        popupMenu.setOnMenuItemClickListener(listener);
    }

    public void show() {
        popupMenu.show();
    }
}
