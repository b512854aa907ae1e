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

/**
 * Lists app-lock groups. Each row shows a name, an app count, a category icon and a strip of app
 * icons. A selection id marks one row and shows the edit icon on every row.
 */
public final class GroupAdapter extends RecyclerView.Adapter {
    public final LifecycleOwner lifecycleOwner;
    /**
     * Must not be null, because getItemCount and all the click handlers index into it directly.
     */
    public ArrayList<AppLockGroup> groups;
    public GroupActionListener listener;
    /**
     * Compared with each group's groupId on bind. When it is null, no row shows the edit icon.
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

    public interface GroupActionListener {
        void onAddApp(AppLockGroup appLockGroup);

        void onDeleteGroup(AppLockGroup appLockGroup);

        void onEditName(AppLockGroup appLockGroup);

        void onOpenGroup(AppLockGroup appLockGroup);
    }

    // Bits 2, 4 and 8 of i make selectedId, groups and listener take their defaults.
    public GroupAdapter(LifecycleOwner lifecycleOwner, String str, ArrayList arrayList, GroupActionListener groupActionListener, int i) {
        if ((i & 2) != 0) {
            str = null;
        }
        // With bit 4 set, the adapter starts with a fresh empty list and zero rows. Otherwise the
        // caller's list is kept as is, not copied.
        ArrayList<AppLockGroup> groupList = (i & 4) != 0 ? new ArrayList<AppLockGroup>() : arrayList;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(groupList, "groups");
        this.lifecycleOwner = lifecycleOwner;
        this.selectedId = str;
        this.groups = groupList;
        // When the listener is null, taps and menu choices are ignored.
        this.listener = (i & 8) != 0 ? null : groupActionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        AppsLockGroupBinding inflate = AppsLockGroupBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new GroupViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        Intrinsics.checkNotNullParameter(groupViewHolder, "holder");
        AppLockGroup appLockGroup = this.groups.get(i);
        Intrinsics.checkNotNullExpressionValue(appLockGroup, "groups[position]");
        AppLockGroup appLockGroup2 = appLockGroup;
        Intrinsics.checkNotNullParameter(appLockGroup2, "model");
        // Binding needs the lifecycle owner so that bound LiveData values update the row.
        groupViewHolder.binding.setLifecycleOwner(this.lifecycleOwner);
        AppsLockGroupBinding appsLockGroupBinding = groupViewHolder.binding;
        // areEqual is null-safe: a null selectedId matches only a group whose groupId is also
        // null.
        appsLockGroupBinding.setSelected(Intrinsics.areEqual(this.selectedId, appLockGroup2.groupId));
        appsLockGroupBinding.titleText.setText(appLockGroup2.groupName);
        TextView textView = appsLockGroupBinding.subtitleText;
        StringBuilder sb = new StringBuilder();
        List<String> apps = appLockGroup2.apps;
        // A null app list counts as zero. For example, three package names give "3 Apps".
        sb.append(apps == null ? 0 : apps.size());
        sb.append(" Apps");
        textView.setText(sb.toString());
        AppCompatImageView appCompatImageView = appsLockGroupBinding.iconMiddle;
        Integer categoryId = appLockGroup2.categoryId;
        // Category 0 and unknown categories keep the generic icon.
        int i2 = R.drawable.ic_category;
        // Maps 1 to audio, 2 to video, 3 to image, 4 to social, 5 to news, 6 to maps and 7 to
        // productivity. A null category also keeps the generic icon.
        if (categoryId == null || categoryId.intValue() != 0) {
            if (categoryId == null || categoryId.intValue() != 1) {
                if (categoryId == null || categoryId.intValue() != 2) {
                    if (categoryId == null || categoryId.intValue() != 3) {
                        if (categoryId == null || categoryId.intValue() != 4) {
                            if (categoryId == null || categoryId.intValue() != 5) {
                                if (categoryId == null || categoryId.intValue() != 6) {
                                    if (categoryId != null && categoryId.intValue() == 7) {
                                        i2 = R.drawable.ic_productivity_icon;
                                    }
                                } else {
                                    i2 = R.drawable.ic_maps_icon;
                                }
                            } else {
                                i2 = R.drawable.ic_news_icon;
                            }
                        } else {
                            i2 = R.drawable.ic_social_icon;
                        }
                    } else {
                        i2 = R.drawable.ic_image_icon;
                    }
                } else {
                    i2 = R.drawable.ic_video_icon;
                }
            } else {
                i2 = R.drawable.ic_audio_icon;
            }
        }
        appCompatImageView.setImageResource(i2);
        RecyclerView recyclerView = appsLockGroupBinding.itemList;
        // A new child adapter is built on every bind. A null app list gives an empty icon strip.
        recyclerView.setAdapter(new AppIconAdapter(appLockGroup2.apps));
        ImageView imageView = appsLockGroupBinding.iconStart;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.icEdit");
        // 0 is VISIBLE and 8 is GONE, so the edit icon appears only while a selection id is set.
        imageView.setVisibility(this.selectedId != null ? 0 : 8);
        // The listeners look up the position at click time, so a recycled row always acts on the
        // group it currently shows.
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

    /**
     * Opens the group at the holder's current adapter position. Nothing happens if no listener is
     * set.
     */
    public static final void onItemClicked(GroupAdapter groupAdapter, GroupViewHolder groupViewHolder, View view) {
        Intrinsics.checkNotNullParameter(groupAdapter, "this$0");
        Intrinsics.checkNotNullParameter(groupViewHolder, "this$1");
        AppLockGroup appLockGroup = groupAdapter.groups.get(groupViewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(appLockGroup, "groups[bindingAdapterPosition]");
        AppLockGroup appLockGroup2 = appLockGroup;
        GroupActionListener groupActionListener = groupAdapter.listener;
        if (groupActionListener != null) {
            groupActionListener.onOpenGroup(appLockGroup2);
        }
    }

    /**
     * Shows the add, delete and edit-name menu anchored to the tapped edit icon.
     */
    public static final void onMoreClicked(final GroupAdapter groupAdapter, final GroupViewHolder groupViewHolder, View view) {
        Intrinsics.checkNotNullParameter(groupAdapter, "this$0");
        Intrinsics.checkNotNullParameter(groupViewHolder, "this$1");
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
     * Always returns true, so every click counts as handled. The group is only looked up for the
     * three known item ids.
     */
    public static final boolean onMenuItemClicked(GroupAdapter groupAdapter, GroupViewHolder groupViewHolder, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(groupAdapter, "this$0");
        Intrinsics.checkNotNullParameter(groupViewHolder, "this$1");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_add) {
            AppLockGroup appLockGroup2 = groupAdapter.groups.get(groupViewHolder.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(appLockGroup2, "groups[bindingAdapterPosition]");
            AppLockGroup appLockGroup3 = appLockGroup2;
            GroupActionListener groupActionListener = groupAdapter.listener;
            if (groupActionListener != null) {
                groupActionListener.onAddApp(appLockGroup3);
            }
        } else if (itemId == R.id.action_delete) {
            AppLockGroup appLockGroup4 = groupAdapter.groups.get(groupViewHolder.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(appLockGroup4, "groups[bindingAdapterPosition]");
            AppLockGroup appLockGroup5 = appLockGroup4;
            GroupActionListener groupActionListener2 = groupAdapter.listener;
            if (groupActionListener2 != null) {
                groupActionListener2.onDeleteGroup(appLockGroup5);
            }
        } else if (itemId == R.id.action_edit_name) {
            AppLockGroup appLockGroup6 = groupAdapter.groups.get(groupViewHolder.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(appLockGroup6, "groups[bindingAdapterPosition]");
            AppLockGroup appLockGroup7 = appLockGroup6;
            GroupActionListener groupActionListener3 = groupAdapter.listener;
            if (groupActionListener3 != null) {
                groupActionListener3.onEditName(appLockGroup7);
            }
        }
        return true;
    }
}
