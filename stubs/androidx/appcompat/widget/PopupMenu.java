// Stand-in for androidx.appcompat.widget.PopupMenu: the platform android.widget.PopupMenu does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public class PopupMenu {

    /**
     * In AndroidX this interface does not extend the platform listener; here it does, so it can be
     * handed straight on.
     */
    public interface OnMenuItemClickListener extends android.widget.PopupMenu.OnMenuItemClickListener {
    }

    public android.widget.PopupMenu popupMenu;

    public PopupMenu(Context context, View anchor) {
        popupMenu = new android.widget.PopupMenu(context, anchor);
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
