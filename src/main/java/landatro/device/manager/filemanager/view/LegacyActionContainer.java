/*
 * Turns a menu resource into a horizontal, vertically centred row of image buttons, one per menu
 * item. setMenuResource inflates the resource into a fresh menu and rebuilds the row from it. Each
 * button is wired to click and long-click listeners that receive this container. A separately
 * supplied selection listener is kept in a public field.
 */
package landatro.device.manager.filemanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import landatro.device.manager.pro.R;

import app.common.filebrowser.ui.action.ActionClickListener;
import app.common.filebrowser.ui.action.ActionLongClickListener;

public class LegacyActionContainer extends LinearLayout {

    public OnActionSelectedListener listener;
    public Menu menu;

    public LegacyActionContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stays null until setMenuResource is first called.
        menu = null;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setMenuResource(int menuRes) {

        // Clears earlier buttons so repeated calls replace the row rather than append to it.
        this.removeAllViews();
        menu = new MenuBuilder(getContext());
        MenuInflater inflater = new MenuInflater(getContext());
        inflater.inflate(menuRes, menu);
        ImageButton imageButton;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every button shares this one weighted params object, so spare width is split equally:
        // with four items, each gets a quarter.
        params.weight = 1F;
        // One image button per menu item, tagged with its item
        for (int i = 0; i < menu.size(); i++) {
            imageButton = new ImageButton(getContext());
            imageButton.setLayoutParams(params);

            imageButton.setImageDrawable(menu.getItem(i).getIcon());
            imageButton.setBackgroundResource(R.drawable.bg_action_container_button);
            // The button's tag carries its MenuItem.
            imageButton.setTag(menu.getItem(i));
            imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageButton.setAdjustViewBounds(true);
            imageButton.setOnLongClickListener(new ActionLongClickListener(this));
            imageButton.setOnClickListener(new ActionClickListener(this));
            addView(imageButton);
        }
    }

    public void setOnActionSelectedListener(OnActionSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnActionSelectedListener {
    }

}
