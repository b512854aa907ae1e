/*
 * Shows a list of heading items, each with an icon, a heading and an optional description, and
 * reports the id of a tapped item to a ContactClickListener. Binding fills the row's views and
 * attaches a click handler. That handler looks up the row's position only when the row is tapped,
 * so the id comes from the item at that position at tap time, not from the item seen at bind time.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.model.HeadingItem;
import app.ui.binding.ImageTextPairBinding;
import app.util.InputUtils;
import app.util.time.AppUtils;

import java.util.List;

public final class ContactManagementAdapter extends RecyclerView.Adapter<ContactManagementAdapter.ContactManagementHolder> {
    public final ContactClickListener listener;
    public List<HeadingItem> items;

    public ContactManagementAdapter(List<HeadingItem> items, ContactClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data is supplied.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ContactManagementHolder contactManagementHolder, int i) {
        List<HeadingItem> list = this.items;
        HeadingItem headingItem = list.get(i);
        contactManagementHolder.binding.imageView.setImageResource(headingItem.iconRes);
        // The heading goes into subtitleText and the description into titleText; the description
        // line collapses when InputUtils.isBlankText reports it blank.
        contactManagementHolder.binding.subtitleText.setText(headingItem.heading);
        contactManagementHolder.binding.titleText.setText(headingItem.desc);
        if (InputUtils.isBlankText(headingItem.desc)) {
            contactManagementHolder.binding.titleText.setVisibility(View.GONE);
        } else {
            contactManagementHolder.binding.titleText.setVisibility(View.VISIBLE);
        }

        // A new handler is attached on every bind, but it still reads the position at tap time
        // through the holder.
        contactManagementHolder.binding.getRoot().setOnClickListener(view -> ContactManagementHolder.onContactClick(this, contactManagementHolder, view));
    }

    @Override
    public ContactManagementHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ImageTextPairBinding binding = (ImageTextPairBinding) AppUtils.inflateBinding(viewGroup, "parent", R.layout.item_contact_management, viewGroup, false);
        return new ContactManagementHolder(binding);
    }

    public interface ContactClickListener {
        void onItemSelected(int id);
    }

    public static final class ContactManagementHolder extends RecyclerView.ViewHolder {
        public ImageTextPairBinding binding;

        public ContactManagementHolder(ImageTextPairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A tap is ignored when no listener was given, or when the holder's position is
         * NO_POSITION, for example while an adapter change is waiting for the next layout.
         */
        public static final void onContactClick(ContactManagementAdapter adapter, ContactManagementHolder holder, View view) {
            if (adapter.listener != null) {
                ContactClickListener listener = adapter.listener;
                List<HeadingItem> list = adapter.items;
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The item's own id is reported, not its index in the list.
                    listener.onItemSelected(list.get(position).id);
                }
            }
        }
    }
}
