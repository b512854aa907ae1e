/*
 * Drives a RecyclerView through a single ConcatAdapter whose children are swapped to match the
 * status of a Resource holding a list. The constructor reads a Builder and creates each child
 * adapter (content, full-screen loading, loading footer, error, empty) only when its options and
 * key layout are present. It then applies the Builder's initial data. Each later updateResource
 * call removes the children that do not fit the new status, adds the missing ones, and passes on
 * the list and the message. Every child may be null, and every use checks for that.
 */
package app.ui.adapter2;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.data.Resource;
import app.util.time.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StateAdapter<T> {
    public final Builder<T> builder;
    /**
     * This is the adapter to attach to the RecyclerView. The fields below are only the children it
     * may hold.
     */
    public final ConcatAdapter concatAdapter;
    /**
     * Each child stays null when its options or key layout are absent. The matching state then
     * simply shows nothing.
     */
    public ContentAdapter<T> contentAdapter;
    public EmptyAdapter<T> noDataAdapter;
    public ErrorAdapter<T> errorAdapter;
    public LoadingAdapter<T> loadingAdapter;
    public LoadingFooterAdapter<T> loadingFooterAdapter;

    public StateAdapter(Builder<T> adapterBuilder) {
        String resourceMessage;
        Intrinsics.checkNotNullParameter(adapterBuilder, "adapterBuilder");
        this.builder = adapterBuilder;
        // The ConcatAdapter starts with no children. Only updateResource adds them.
        this.concatAdapter = new ConcatAdapter(new RecyclerView.Adapter[0]);
        String message = "";
        // resourceId is an int boxed here, so it is never null: the content adapter exists
        // whenever content options are present.
        if ((this.builder.content != null ? Integer.valueOf(this.builder.content.resourceId) : null) != null) {
            LifecycleOwner lifecycleOwner = this.builder.lifecycleOwner;
            ContentOptions<T> contentOptions = this.builder.content;
            this.contentAdapter = new ContentAdapter<>(lifecycleOwner, contentOptions);
        }
        if ((this.builder.loading != null ? this.builder.loading.loadingLayout : null) != null) {
            LifecycleOwner lifecycleOwner = this.builder.lifecycleOwner;
            LoadingOptions<T> loadingOptions = this.builder.loading;
            this.loadingAdapter = new LoadingAdapter<>(lifecycleOwner, loadingOptions);
        }
        if ((this.builder.loadingFooter != null ? this.builder.loadingFooter.loaderFooter : null) != null) {
            LifecycleOwner lifecycleOwner = this.builder.lifecycleOwner;
            LoadingFooterOptions<T> loadingFooterOptions = this.builder.loadingFooter;
            this.loadingFooterAdapter = new LoadingFooterAdapter<>(lifecycleOwner, loadingFooterOptions);
        }
        if ((this.builder.error != null ? this.builder.error.errorLayout : null) != null) {
            LifecycleOwner lifecycleOwner = this.builder.lifecycleOwner;
            ErrorOptions<T> errorOptions = this.builder.error;
            Resource<? extends List<? extends T>> resource = this.builder.data;
            // The error text is the resource message, or "" when there is no resource or no
            // message.
            if (!(resource == null || (resourceMessage = resource.message) == null)) {
                message = resourceMessage;
            }
            this.errorAdapter = new ErrorAdapter<>(lifecycleOwner, errorOptions, message);
        }
        if ((this.builder.noData != null ? this.builder.noData.noDataLayout : null) != null) {
            LifecycleOwner lifecycleOwner = this.builder.lifecycleOwner;
            NoData<T> noData = this.builder.noData;
            Resource<? extends List<? extends T>> resource = this.builder.data;
            String noDataMessage = resource != null ? resource.message : null;
            // The fallback `message` holds the resource message only if an error layout was set,
            // and "" otherwise. Either way, the empty view receives the resource message or "".
            this.noDataAdapter = new EmptyAdapter<>(lifecycleOwner, noData, noDataMessage != null ? noDataMessage : message);
        }
        // Applying the initial data puts the concat adapter in the matching state at once. Without
        // data it stays empty until updateResource is called.
        Resource<? extends List<? extends T>> resource3 = this.builder.data;
        if (resource3 != null) {
            updateResource(resource3);
        }
    }

    /**
     * Scans the current children linearly with areEqual. A null argument never matches a non-null
     * child, so the callers' null checks still hold.
     */
    public final boolean containsAdapter(Object obj) {
        List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters = this.concatAdapter.getAdapters();
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter : adapters) {
            if (Intrinsics.areEqual(adapter, obj)) {
                return true;
            }
        }
        return false;
    }

    // Status ordinal 0 shows the content or the no-data view, 1 the error view, 2 the loading views.
    public final void updateResource(Resource<? extends List<? extends T>> resource) {
        Intrinsics.checkNotNullParameter(resource, "data");
        int ordinal = resource.status.ordinal();
        String message = "";
        // Ordinals above 2 match no branch and leave the children untouched.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // A reload first drops the empty and error views so they never sit next to a
                    // loading indicator.
                    EmptyAdapter<T> emptyAdapter = this.noDataAdapter;
                    if (emptyAdapter != null) {
                        this.concatAdapter.removeAdapter(emptyAdapter);
                    }
                    if (this.errorAdapter != null) {
                        this.concatAdapter.removeAdapter(this.errorAdapter);
                    }
                    List<? extends T> items = resource.data;
                    // Null and empty lists both mean nothing has loaded yet. Only the full-screen
                    // loader is shown, and the content and footer are hidden.
                    if (items == null || items.isEmpty()) {
                        if (this.contentAdapter != null) {
                            this.concatAdapter.removeAdapter(this.contentAdapter);
                        }
                        if (this.loadingFooterAdapter != null) {
                            this.concatAdapter.removeAdapter(this.loadingFooterAdapter);
                        }
                        // The containment check keeps each child in the concat adapter at most
                        // once across repeated loading updates.
                        if (!containsAdapter(this.loadingAdapter)) {
                            if (this.loadingAdapter != null) {
                                this.concatAdapter.addAdapter(this.loadingAdapter);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // When items already exist, the full loader is replaced by the content. The
                    // footer is appended after the content, so it sits below the items.
                    if (this.loadingAdapter != null) {
                        this.concatAdapter.removeAdapter(this.loadingAdapter);
                    }
                    if (!containsAdapter(this.contentAdapter)) {
                        if (this.contentAdapter != null) {
                            this.concatAdapter.addAdapter(this.contentAdapter);
                        }
                    }
                    if (this.contentAdapter != null) {
                        // This is an unchecked cast from the wildcard list. submitList hands the
                        // items to the content adapter.
                        this.contentAdapter.submitList((List<T>) resource.data);
                    }
                    if (!containsAdapter(this.loadingFooterAdapter)) {
                        if (this.loadingFooterAdapter != null) {
                            this.concatAdapter.addAdapter(this.loadingFooterAdapter);
                        }
                    }
                }
            } else {
                // An error hides every loading view and the empty view, whether or not items
                // exist.
                if (this.loadingFooterAdapter != null) {
                    this.concatAdapter.removeAdapter(this.loadingFooterAdapter);
                }
                if (this.loadingAdapter != null) {
                    this.concatAdapter.removeAdapter(this.loadingAdapter);
                }
                if (this.noDataAdapter != null) {
                    this.concatAdapter.removeAdapter(this.noDataAdapter);
                }
                List<? extends T> items = resource.data;
                // With nothing to show, the error view takes the place of the content.
                if (items == null || items.isEmpty()) {
                    if (this.contentAdapter != null) {
                        this.concatAdapter.removeAdapter(this.contentAdapter);
                    }
                    if (!containsAdapter(this.errorAdapter)) {
                        if (this.errorAdapter != null) {
                            this.concatAdapter.addAdapter(this.errorAdapter);
                        }
                    }
                    ErrorAdapter<T> errorAdapter4 = this.errorAdapter;
                    if (errorAdapter4 != null) {
                        String resourceMessage = resource.message;
                        if (resourceMessage != null) {
                            message = resourceMessage;
                        }
                        // The message is written into the already attached adapter, and
                        // notifyDataSetChanged rebinds it. This way a second error with new text
                        // is redrawn.
                        errorAdapter4.message = message;
                        errorAdapter4.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                // When items exist, they stay visible with the new list, and the error view is
                // appended below them instead of replacing them.
                if (!containsAdapter(this.contentAdapter)) {
                    if (this.contentAdapter != null) {
                        this.concatAdapter.addAdapter(this.contentAdapter);
                    }
                }
                if (this.contentAdapter != null) {
                    this.contentAdapter.submitList((List<T>) resource.data);
                }
                if (!containsAdapter(this.errorAdapter)) {
                    if (this.errorAdapter != null) {
                        this.concatAdapter.addAdapter(this.errorAdapter);
                    }
                }
                ErrorAdapter<T> errorAdapter6 = this.errorAdapter;
                if (errorAdapter6 != null) {
                    String resourceMessage = resource.message;
                    if (resourceMessage != null) {
                        message = resourceMessage;
                    }
                    errorAdapter6.message = message;
                    errorAdapter6.notifyDataSetChanged();
                }
            }
        } else {
            // Success clears every loading view and the error view before deciding between content
            // and the empty view.
            if (this.loadingAdapter != null) {
                this.concatAdapter.removeAdapter(this.loadingAdapter);
            }
            if (this.loadingFooterAdapter != null) {
                this.concatAdapter.removeAdapter(this.loadingFooterAdapter);
            }
            if (this.errorAdapter != null) {
                this.concatAdapter.removeAdapter(this.errorAdapter);
            }
            List<? extends T> items = resource.data;
            if (items == null || items.isEmpty()) {
                if (this.contentAdapter != null) {
                    this.concatAdapter.removeAdapter(this.contentAdapter);
                }
                // An empty success shows only the empty view, with the content removed.
                if (!containsAdapter(this.noDataAdapter)) {
                    if (this.noDataAdapter != null) {
                        this.concatAdapter.addAdapter(this.noDataAdapter);
                    }
                }
                if (this.noDataAdapter != null) {
                    // The empty view receives the same list, which may be null or empty.
                    this.noDataAdapter.submitList((List<T>) resource.data);
                }
                EmptyAdapter<T> emptyAdapter6 = this.noDataAdapter;
                if (emptyAdapter6 != null) {
                    String resourceMessage = resource.message;
                    if (resourceMessage != null) {
                        message = resourceMessage;
                    }
                    // As in the error branch, the new message is set and the view is rebound. An
                    // empty success without a message shows "".
                    emptyAdapter6.message = message;
                    emptyAdapter6.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // When items exist, the empty view is dropped and the content adapter gets the new
            // list.
            if (this.noDataAdapter != null) {
                this.concatAdapter.removeAdapter(this.noDataAdapter);
            }
            if (!containsAdapter(this.contentAdapter)) {
                if (this.contentAdapter != null) {
                    this.concatAdapter.addAdapter(this.contentAdapter);
                }
            }
            if (this.contentAdapter != null) {
                this.contentAdapter.submitList((List<T>) resource.data);
            }
        }
    }

    /**
     * Collects the inputs StateAdapter reads once in its constructor: the lifecycle owner, the
     * initial data, and one options object per state. Equality and hashing cover all seven fields.
     */
    public static final class Builder<T> {
        /**
         * The owner and data can be reassigned, but an existing StateAdapter never re-reads them.
         * Later states must go through updateResource.
         */
        public LifecycleOwner lifecycleOwner;
        public Resource<? extends List<? extends T>> data;
        public final ContentOptions<T> content;
        public final LoadingOptions<T> loading;
        public final LoadingFooterOptions<T> loadingFooter;
        public final NoData<T> noData;
        public final ErrorOptions<T> error;

        public Builder() {
            // Mask 127 sets bits 1 through 64, so every field is null. A StateAdapter built from
            // this Builder creates no child adapters.
            this(null, null, null, null, null, null, null, 127);
        }

        public Builder(LifecycleOwner lifecycleOwner, Resource<? extends List<? extends T>> resource, ContentOptions<T> contentOptions, LoadingOptions<T> loadingOptions, LoadingFooterOptions<T> loadingFooterOptions, NoData<T> noData, ErrorOptions<T> errorOptions) {
            this.lifecycleOwner = lifecycleOwner;
            this.data = resource;
            this.content = contentOptions;
            this.loading = loadingOptions;
            this.loadingFooter = loadingFooterOptions;
            this.noData = noData;
            this.error = errorOptions;
        }

        // Set bits of mask make the matching arguments fall back to their defaults.
        public Builder(int contentResourceId, Integer firstUnusedId, int loadingCount, Integer secondUnusedId, Resource resource, Integer thirdUnusedId, Object firstUnusedValue, Object contentListener, Integer noDataLayout, Object secondUnusedValue, LifecycleOwner lifecycleOwner, int mask) {
            // Only bits 1024 (owner), 16 (resource), 128 (content listener), 4 (loading count,
            // which then defaults to 5) and 256 (no-data layout) are read. All five options
            // objects are always created, so a content adapter is always built.
            this((mask & 1024) != 0 ? null : lifecycleOwner, (mask & 16) != 0 ? null : resource, new ContentOptions(contentResourceId, (mask & 128) != 0 ? null : contentListener, null, null, 12), new LoadingOptions(null, (mask & 4) != 0 ? 5 : loadingCount, null, null, 12), new LoadingFooterOptions(null, null, null, 6), new NoData((mask & 256) != 0 ? null : noDataLayout, null, null, null, 12), new ErrorOptions(null, null, null, null, 12));
            int flag2 = mask & 2;
            int flag8 = mask & 8;
            int flag32 = mask & 32;
            int flag64 = mask & 64;
            int flag512 = mask & 512;
        }

        // Set bits of mask make the matching arguments fall back to their defaults.
        public Builder(LifecycleOwner lifecycleOwner, Resource resource, ContentOptions contentOptions, LoadingOptions loadingOptions, LoadingFooterOptions loadingFooterOptions, NoData noData, ErrorOptions errorOptions, int mask) {
            // Bit 1 drops the owner, 2 the resource, 4 content, 8 loading, 16 footer, 32 no-data
            // and 64 error. For example, mask 6 keeps the owner but drops the initial data and the
            // content options.
            this((mask & 1) != 0 ? null : lifecycleOwner, (mask & 2) != 0 ? null : resource, (mask & 4) != 0 ? null : contentOptions, (mask & 8) != 0 ? null : loadingOptions, (mask & 16) != 0 ? null : loadingFooterOptions, (mask & 32) != 0 ? null : noData, (mask & 64) == 0 ? errorOptions : null);
            int flag2 = mask & 2;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Builder)) {
                    return false;
                }
                Builder builder = (Builder) obj;
                // Fields are compared pairwise with areEqual, so two Builders are equal exactly
                // when every field is null in both or equal in both.
                if (!Intrinsics.areEqual(this.lifecycleOwner, builder.lifecycleOwner) || !Intrinsics.areEqual(this.data, builder.data) || !Intrinsics.areEqual(this.content, builder.content) || !Intrinsics.areEqual(this.loading, builder.loading) || !Intrinsics.areEqual(this.loadingFooter, builder.loadingFooter) || !Intrinsics.areEqual(this.noData, builder.noData) || !Intrinsics.areEqual(this.error, builder.error)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
            // The hash folds the seven field hashes in declaration order, multiplying by 31 before
            // each addition; a null field contributes 0. For example, a Builder with only the
            // owner set, with hash h, yields h*31^6.
            int ownerHash = (lifecycleOwner2 != null ? lifecycleOwner2.hashCode() : 0) * 31;
            Resource<? extends List<? extends T>> resource = this.data;
            int hashCode = (ownerHash + (resource != null ? resource.hashCode() : 0)) * 31;
            ContentOptions<T> contentOptions = this.content;
            int hashCode2 = (hashCode + (contentOptions != null ? contentOptions.hashCode() : 0)) * 31;
            LoadingOptions<T> loadingOptions = this.loading;
            int hashCode3 = (hashCode2 + (loadingOptions != null ? loadingOptions.hashCode() : 0)) * 31;
            LoadingFooterOptions<T> loadingFooterOptions = this.loadingFooter;
            int hashCode4 = (hashCode3 + (loadingFooterOptions != null ? loadingFooterOptions.hashCode() : 0)) * 31;
            NoData<T> noData2 = this.noData;
            int hashCode5 = (hashCode4 + (noData2 != null ? noData2.hashCode() : 0)) * 31;
            ErrorOptions<T> errorOptions = this.error;
            return hashCode5 + (errorOptions != null ? errorOptions.hashCode() : 0);
        }

        public String toString() {
            StringBuilder sb = AppUtils.newBuilderFromString("Builder(lifecycleOwner=");
            sb.append(this.lifecycleOwner);
            sb.append(", data=");
            sb.append(this.data);
            sb.append(", content=");
            sb.append(this.content);
            sb.append(", loading=");
            sb.append(this.loading);
            sb.append(", loadingFooter=");
            sb.append(this.loadingFooter);
            sb.append(", noData=");
            sb.append(this.noData);
            sb.append(", error=");
            sb.append(this.error);
            sb.append(")");
            return sb.toString();
        }
    }
}
