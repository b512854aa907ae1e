/*
 * An abstract data-binding base that passes the component, the root view and the local field count
 * on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {


    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rec) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
