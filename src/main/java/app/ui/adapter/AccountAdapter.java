/*
 * Binds a list of TextFlag entries to rows that show HTML-formatted text and a checkbox set from
 * each entry's enabled flag. Each bind stores the row's position as the row view's tag, and a row
 * click reads that tag back and passes it to the OnIntCountListener. Whether a row shows the
 * checkbox or the arrow is decided once, in the view holder constructor, by comparing accountType
 * with the phonebook_accounts string resource.
 */
package app.ui.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.model.TextFlag;

import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.List;

/*********************class carrying list of values*************/


public class AccountAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten by the constructor argument, so the empty list here is never used once an
     * adapter exists.
     */
    public List<TextFlag> accounts = new ArrayList<>();
    public OnIntCountListener listener;
    public String accountType;


    /******************************Constructor*********************************/

    public AccountAdapter(List<TextFlag> accounts, String accountType, OnIntCountListener listener) {
        super();
        this.accounts = accounts;
        this.listener = listener;
        this.accountType = accountType;
    }

    /***************************set number of rows in recyclerview**************/

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**************************onBindViewHolder********************************/

    @Override
    public void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
                                 final int position) {

        // The cast holds because onCreateViewHolder only ever creates AccountViewHolder instances.
        AccountViewHolder mHolder = (AccountViewHolder) holder;
        // Kept on the holder, but onClick takes the position from the row tag instead.
        mHolder.position = position;

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
        // older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            mHolder.nameView.setText(Html.fromHtml(accounts.get(position).text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mHolder.nameView.setText(Html.fromHtml(accounts.get(position).text));
        }

        mHolder.checkBox.setChecked(accounts.get(position).enabled ? true : false);
        // Reset on every bind so that a recycled row reports its current position, not the one it
        // had before, when clicked.
        mHolder.rowView.setTag(position);


    }


    /****************************create objects of view************************/

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new AccountViewHolder(AppUtils.inflateView(parent, R.layout.select_account_item_cell, parent, false));


    }

    public class AccountViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public ImageView arrowView;
        public CheckBox checkBox;
        public View rowView;

        public int position;


        public AccountViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.accountTxt);
            checkBox = itemView.findViewById(landatro.device.manager.pro.R.id.checkbox);
            arrowView = itemView.findViewById(R.id.arrowImg);

            // The check ignores case and runs only when a holder is created, so changing
            // accountType later does not affect holders that already exist. Any type other than
            // the phonebook one gets the arrow.
            if ((accountType.equalsIgnoreCase(arrowView.getResources().getString(R.string.phonebook_accounts)))) {
                checkBox.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.GONE);

            } else {

                checkBox.setVisibility(View.GONE);
                arrowView.setVisibility(View.VISIBLE);

            }
            rowView = itemView;
            rowView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The clicked view is always rowView, because only rowView has this listener, and its
            // tag was set in onBindViewHolder.
            Integer id = (Integer) view.getTag();
            listener.onCountChanged(id);
        }
    }
}
