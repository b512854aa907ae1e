/*
 * Lists app-lock groups in a RecyclerView, each row showing the group's name, an app count, a
 * category icon and a nested list of app icons. Taps on a row and choices from a per-row popup
 * menu are passed, with that row's group, to an optional GroupActionListener. selectedId marks
 * which row is drawn as selected and also decides whether every row shows its edit icon. Click
 * handlers look the group up by the holder's binding position when clicked, so they follow moves
 * without a rebind.
 */
package app.lock.group;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.lock.model.AppLockGroup;
import app.ui.binding.AppsLockGroupBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupAdapter extends RecyclerView.Adapter {
    /**
     * Set on every row binding so its data-bound values follow this owner's lifecycle.
     */
    public final LifecycleOwner lifecycleOwner;
    /**
     * The constructor rejects a null list, and getItemCount reads it without a null check.
     */
    public ArrayList<AppLockGroup> groups;
    /**
     * Null means taps and menu choices are ignored.
     */
    public GroupActionListener listener;
    /**
     * Compared with each group's groupId by null-safe equality, so a null here matches a group
     * whose groupId is also null. A null value also hides the edit icon.
     */
    public String selectedId;

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final AppsLockGroupBinding binding;

        public GroupViewHolder(AppsLockGroupBinding appsLockGroupBinding) {
            super(appsLockGroupBinding.getRoot());
            Intrinsics.checkNotNullParameter(appsLockGroupBinding, "binding");
            this.binding = appsLockGroupBinding;
        }
    }

    /**
     * Each callback receives the group at the holder's current position at click time.
     */
    public interface GroupActionListener {
        void onAddApp(AppLockGroup appLockGroup);

        void onDeleteGroup(AppLockGroup appLockGroup);

        void onEditName(AppLockGroup appLockGroup);

        void onOpenGroup(AppLockGroup appLockGroup);
    }

    // Bits 2, 4 and 8 of defaultMask make selectedId, groups and listener take their defaults.
    public GroupAdapter(LifecycleOwner lifecycleOwner, String selectedId, ArrayList groups, GroupActionListener groupActionListener, int defaultMask) {
        // For example, a mask of 6 (2 | 4) drops the given selectedId and groups, leaving a null
        // selection, a new empty list and the passed listener; bit 1 is never tested.
        if ((defaultMask & 2) != 0) {
            selectedId = null;
        }
        ArrayList<AppLockGroup> groupList = (defaultMask & 4) != 0 ? new ArrayList<AppLockGroup>() : groups;
        // The checks run after defaults are applied, so a null groups argument is accepted when
        // bit 4 is set.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(groupList, "groups");
        this.lifecycleOwner = lifecycleOwner;
        this.selectedId = selectedId;
        this.groups = groupList;
        this.listener = (defaultMask & 8) != 0 ? null : groupActionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AppsLockGroupBinding inflate = AppsLockGroupBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new GroupViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        Intrinsics.checkNotNullParameter(groupViewHolder, "holder");
        AppLockGroup appLockGroup = this.groups.get(position);
        Intrinsics.checkNotNullExpressionValue(appLockGroup, "groups[position]");
        Intrinsics.checkNotNullParameter(appLockGroup, "model");
        groupViewHolder.binding.setLifecycleOwner(this.lifecycleOwner);
        AppsLockGroupBinding appsLockGroupBinding = groupViewHolder.binding;
        // Highlighting is worked out on each bind, so a new selectedId shows only on rows that are
        // rebound.
        appsLockGroupBinding.setSelected(Intrinsics.areEqual(this.selectedId, appLockGroup.groupId));
        appsLockGroupBinding.titleText.setText(appLockGroup.groupName);
        TextView textView = appsLockGroupBinding.subtitleText;
        StringBuilder sb = new StringBuilder();
        List<String> apps = appLockGroup.apps;
        // A null apps list counts as 0; three apps give "3 Apps".
        sb.append(apps == null ? 0 : apps.size());
        sb.append(" Apps");
        textView.setText(sb.toString());
        AppCompatImageView appCompatImageView = appsLockGroupBinding.iconMiddle;
        Integer categoryId = appLockGroup.categoryId;
        // Category 0 and unknown categories keep the generic icon.
        int iconRes = R.drawable.ic_category;
        // The nested tests map categories 1 to 7 to audio, video, image, social, news, maps and
        // productivity icons. For example, 4 passes the first four inequality tests, fails the
        // fifth and picks ic_social_icon.
        if (categoryId == null || categoryId.intValue() != 0) {
            if (categoryId == null || categoryId.intValue() != 1) {
                if (categoryId == null || categoryId.intValue() != 2) {
                    if (categoryId == null || categoryId.intValue() != 3) {
                        if (categoryId == null || categoryId.intValue() != 4) {
                            if (categoryId == null || categoryId.intValue() != 5) {
                                if (categoryId == null || categoryId.intValue() != 6) {
                                    if (categoryId != null && categoryId.intValue() == 7) {
                                        iconRes = R.drawable.ic_productivity_icon;
                                    }
                                } else {
                                    iconRes = R.drawable.ic_maps_icon;
                                }
                            } else {
                                iconRes = R.drawable.ic_news_icon;
                            }
                        } else {
                            iconRes = R.drawable.ic_social_icon;
                        }
                    } else {
                        iconRes = R.drawable.ic_image_icon;
                    }
                } else {
                    iconRes = R.drawable.ic_video_icon;
                }
            } else {
                iconRes = R.drawable.ic_audio_icon;
            }
        }
        appCompatImageView.setImageResource(iconRes);
        RecyclerView recyclerView = appsLockGroupBinding.itemList;
        // A fresh AppIconAdapter is made on every bind with the group's list as is, so a null apps
        // list shows no icons.
        recyclerView.setAdapter(new AppIconAdapter(appLockGroup.apps));
        ImageView imageView = appsLockGroupBinding.iconStart;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.icEdit");
        // The edit icon appears only while a selection id is set.
        imageView.setVisibility(this.selectedId != null ? View.VISIBLE : View.GONE);
        // Listeners are replaced on each bind and capture the holder, not the position, so they
        // read the position when clicked.
        appsLockGroupBinding.cardLeft.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                GroupAdapter.onItemClicked(GroupAdapter.this, groupViewHolder, view);
            }
        });
        appsLockGroupBinding.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                GroupAdapter.onMoreClicked(GroupAdapter.this, groupViewHolder, view);
            }
        });
    }

    public static final void onItemClicked(GroupAdapter groupAdapter, GroupViewHolder groupViewHolder, View view) {
        Intrinsics.checkNotNullParameter(groupAdapter, "this$0");
        Intrinsics.checkNotNullParameter(groupViewHolder, "this$1");
        // Reads the holder's position at click time, so the group matches the row's current place
        // in groups.
        AppLockGroup appLockGroup = groupAdapter.groups.get(groupViewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(appLockGroup, "groups[bindingAdapterPosition]");
        GroupActionListener groupActionListener = groupAdapter.listener;
        if (groupActionListener != null) {
            groupActionListener.onOpenGroup(appLockGroup);
        }
    }

    public static final void onMoreClicked(final GroupAdapter groupAdapter, final GroupViewHolder groupViewHolder, View view) {
        Intrinsics.checkNotNullParameter(groupAdapter, "this$0");
        Intrinsics.checkNotNullParameter(groupViewHolder, "this$1");
        // The menu uses the tapped icon's context and is anchored to that icon.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.menu_aed);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return GroupAdapter.onMenuItemClicked(groupAdapter, groupViewHolder, menuItem);
            }
        });
        popupMenu.show();
    }

    /**
     * Each of the three menu ids resolves the group the same way and calls the matching listener
     * method; any other id does nothing.
     */
    public static final boolean onMenuItemClicked(GroupAdapter groupAdapter, GroupViewHolder groupViewHolder, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(groupAdapter, "this$0");
        Intrinsics.checkNotNullParameter(groupViewHolder, "this$1");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_add) {
            AppLockGroup appLockGroup = groupAdapter.groups.get(groupViewHolder.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(appLockGroup, "groups[bindingAdapterPosition]");
            GroupActionListener groupActionListener = groupAdapter.listener;
            if (groupActionListener != null) {
                groupActionListener.onAddApp(appLockGroup);
            }
        } else if (itemId == R.id.action_delete) {
            AppLockGroup appLockGroup = groupAdapter.groups.get(groupViewHolder.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(appLockGroup, "groups[bindingAdapterPosition]");
            GroupActionListener groupActionListener = groupAdapter.listener;
            if (groupActionListener != null) {
                groupActionListener.onDeleteGroup(appLockGroup);
            }
        } else if (itemId == R.id.action_edit_name) {
            AppLockGroup appLockGroup = groupAdapter.groups.get(groupViewHolder.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(appLockGroup, "groups[bindingAdapterPosition]");
            GroupActionListener groupActionListener = groupAdapter.listener;
            if (groupActionListener != null) {
                groupActionListener.onEditName(appLockGroup);
            }
        }
        // Returns true for every item, including unmatched ids, so the click always counts as
        // handled.
        return true;
    }
}
