/*
 * Binds one password-check row model to a card layout. setVariable stores the model and its action
 * listener, and the three LiveData flags on the model are observed; executeBindings copies their
 * values into view visibility, icon and text. A single dirtyFlags bit set is shared by the setters
 * and the observer callbacks, and executeBindings takes and clears it under the object lock before
 * refreshing only the views whose bits are set. Clicks and text edits come back through numbered
 * callbacks and are forwarded to the listener with the current model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import landatro.device.manager.pro.R;

public class DataBreachBinding2 extends PasswordFormBinding2    implements app.generated.callback.ClickListener.ClickHandler, app.generated.callback.TextChangeListener.TextChangeHandler  {

    /**
     * Maps untagged layout view ids to their slot in the bindings array; slots 13 to 19 are filled
     * this way, while slots 0 to 12 are found by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView statusText;
    
    /**
     * The click listeners are created once in the constructor with fixed source ids that
     * _internalCallbackOnClick switches on: onToggleClick 1, onSecondaryClick 3, onPrimaryClick 4,
     * onTertiaryClick 5 and onLayoutClick 6.
     */
    @Nullable 
    public final android.view.View.OnClickListener onLayoutClick;
    
    @Nullable 
    public final android.view.View.OnClickListener onPrimaryClick;
    
    @Nullable 
    public final android.view.View.OnClickListener onSecondaryClick;
    
    @Nullable 
    public final android.view.View.OnClickListener onToggleClick;
    
    @Nullable 
    public final android.view.View.OnClickListener onTertiaryClick;
    
    /**
     * Text watcher with source id 2; its changes arrive in _internalCallbackOnTextChanged.
     */
    @Nullable 
    public final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textChangeListener;
    
    /**
     * Bit set of pending work: 0x1 isActive, 0x2 showDataBreach and 0x4 showAntiTheft (LiveData
     * changes), 0x8 model set, 0x10 listener set, 0x20 full rebind. It starts at -1, but the
     * constructor's invalidateAll replaces that with 0x20.
     */
    public long dirtyFlags = -1;


    static {
        viewIdMap = new android.util.SparseIntArray();
        
        viewIdMap.put(R.id.dataBreachLayout, 13);
        viewIdMap.put(R.id.txtTitle, 14);
        viewIdMap.put(R.id.txtDesc, 15);
        viewIdMap.put(R.id.tilEmail, 16);
        viewIdMap.put(R.id.ivDataBreachTopArrow, 17);
        viewIdMap.put(R.id.antiTheftLayout, 18);
        viewIdMap.put(R.id.ivAntiTheftTopArrow, 19);
    }

    public DataBreachBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the view tree into a 20-slot array, tagged views by tag and the rest through
        // viewIdMap, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIdMap));
        }

    private DataBreachBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

            // The 3 is the number of observed local fields, matching the LiveData slots 0 to 2
            // used in executeBindings and onFieldChange; the array indexes passed here must stay
            // in step with the layout's tags and viewIdMap.
            super(bindingComponent, root, 3
                    , (androidx.constraintlayout.widget.Group) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                );
        // Drops the binding tags that mapBindings used to find these views, since the lookup is
        // finished.
        this.groupPrimary.setTag(null);
        this.iconPrimary.setTag(null);
        this.titlePrimary.setTag(null);
        this.subtitle.setTag(null);
        this.saveButton.setTag(null);
        this.cardPanel.setTag(null);
        this.groupSecondary.setTag(null);
        this.inputPassword.setTag(null);
        this.iconSecondary.setTag(null);
        // These two views are fields of this class, so they are taken from slots 0 and 3 here
        // instead of going through super.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.statusText.setTag(null);
        this.labelStrength.setTag(null);
        this.labelHint.setTag(null);
            // Marks the root view with this binding so the binding can later be looked up from the
            // view.
            setRootTag(root);
            // listeners
            onLayoutClick = new app.generated.callback.ClickListener(this, 6);
            onPrimaryClick = new app.generated.callback.ClickListener(this, 4);
            textChangeListener = new app.generated.callback.TextChangeListener(this, 2);
            onSecondaryClick = new app.generated.callback.ClickListener(this, 3);
            onTertiaryClick = new app.generated.callback.ClickListener(this, 5);
            onToggleClick = new app.generated.callback.ClickListener(this, 1);
            // Must run last: it sets the full-rebind bit and schedules the first executeBindings
            // only after every view and listener is in place.
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of every mask checked in executeBindings,
                // so this one bit forces all views, listeners and LiveData registrations to
                // refresh and covers any bits already pending.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x10 from a listener change, even
            // though no view update depends on 0x10.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 6 is the row model; bit 0x8 makes the next pass re-read every field and
            // re-register all three LiveData observers.
            if (6 == variableId) {
                this.passwordEntry = (app.model.ToolsOptionsModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                // Notifies observers of this binding first, then schedules the rebind that will
                // consume the new bit.
                notifyPropertyChanged(6);
                super.requestRebind();
        }
        else if (3 == variableId) {
                // Id 3 is the action listener. Its bit 0x10 is in no mask because the click and
                // text callbacks read the listener when they fire; any other id returns false so
                // the caller can tell it was not consumed.
                this.passwordEntries = (app.files.listeners.OnItemActionListener<app.model.ToolsOptionsModel>) variable;
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(3);
                super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isActive, 1
        // showDataBreach, 2 showAntiTheft. Unknown slots return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePasswordEntryIsActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePasswordEntryShowDataBreach((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePasswordEntryShowAntiTheft((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordEntryIsActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> passwordEntryIsActive, int fieldId) {
        // Only fieldId 0, a change to the whole value, sets the bit; returning true has the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordEntryShowDataBreach(androidx.lifecycle.MutableLiveData<java.lang.Boolean> passwordEntryShowDataBreach, int fieldId) {
        // Same rule as for isActive, for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordEntryShowAntiTheft(androidx.lifecycle.MutableLiveData<java.lang.Boolean> passwordEntryShowAntiTheft, int fieldId) {
        // Same rule again, for bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies then zeroes the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when the model, a LiveData or its value is null: flags read as false, the
        // icon as 0 and the texts as null.
        boolean passwordEntryIsActiveGetValue = false;
        boolean notPasswordEntryIsActiveGetValue = false;
        boolean passwordEntryShowDataBreachGetValue = false;
        int passwordEntryIcon = 0;
        boolean passwordEntryShowAntiTheftGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> passwordEntryShowDataBreach = null;
        java.lang.String passwordEntryAntiTheftDesc = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> passwordEntryIsActive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> passwordEntryShowAntiTheft = null;
        app.model.ToolsOptionsModel passwordEntry = this.passwordEntry;
        java.lang.String passwordEntryName = null;

        // 0x2f is the union of every bit that needs model data, which is all but 0x10. Example: if
        // only showDataBreach changed, dirtyFlags is 0x2; it passes 0x2f and 0x2a but fails 0x29,
        // 0x28 and 0x2c, so only showDataBreach is read and only groupSecondary is updated.
        if ((dirtyFlags & 0x2fL) != 0) {

                if ((dirtyFlags & 0x29L) != 0) {
                        if (passwordEntry != null) {
                            // read passwordEntry.isActive
                            passwordEntryIsActive = passwordEntry.isActive;
                        }
                        // Called even when the LiveData is null: it moves observation in slot 0 to
                        // the current object and drops the observer on a previous model's
                        // LiveData.
                        updateLiveDataRegistration(0, passwordEntryIsActive);

                        java.lang.Boolean passwordEntryIsActiveValue = null;
                        if (passwordEntryIsActive != null) {
                            // read passwordEntry.isActive.getValue()
                            passwordEntryIsActiveValue = passwordEntryIsActive.getValue();
                        }
                        // A null value leaves false in place, so an unset isActive passes false
                        // for titlePrimary and true for subtitle.
                        if (passwordEntryIsActiveValue != null) {
                            passwordEntryIsActiveGetValue = passwordEntryIsActiveValue;
                        }
                        notPasswordEntryIsActiveGetValue = !passwordEntryIsActiveGetValue;
                }
                // The plain fields are re-read only when the model itself changes or on a full
                // rebind, never for a LiveData change alone.
                if ((dirtyFlags & 0x28L) != 0) {

                        if (passwordEntry != null) {
                            // read passwordEntry.icon
                            passwordEntryIcon = passwordEntry.icon;
                            // read passwordEntry.antiTheftDesc
                            passwordEntryAntiTheftDesc = passwordEntry.antiTheftDesc;
                            // read passwordEntry.name
                            passwordEntryName = passwordEntry.name;
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        if (passwordEntry != null) {
                            // read passwordEntry.showDataBreach
                            passwordEntryShowDataBreach = passwordEntry.showDataBreach;
                        }
                        updateLiveDataRegistration(1, passwordEntryShowDataBreach);

                        java.lang.Boolean passwordEntryShowDataBreachValue = null;
                        if (passwordEntryShowDataBreach != null) {
                            // read passwordEntry.showDataBreach.getValue()
                            passwordEntryShowDataBreachValue = passwordEntryShowDataBreach.getValue();
                        }
                        if (passwordEntryShowDataBreachValue != null) {
                            passwordEntryShowDataBreachGetValue = passwordEntryShowDataBreachValue;
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (passwordEntry != null) {
                            // read passwordEntry.showAntiTheft
                            passwordEntryShowAntiTheft = passwordEntry.showAntiTheft;
                        }
                        updateLiveDataRegistration(2, passwordEntryShowAntiTheft);

                        java.lang.Boolean passwordEntryShowAntiTheftValue = null;
                        if (passwordEntryShowAntiTheft != null) {
                            // read passwordEntry.showAntiTheft.getValue()
                            passwordEntryShowAntiTheftValue = passwordEntryShowAntiTheft.getValue();
                        }
                        if (passwordEntryShowAntiTheftValue != null) {
                            passwordEntryShowAntiTheftGetValue = passwordEntryShowAntiTheftValue;
                        }
                }
        }
        // The view updates use the same masks as the reads above, so each view changes only when
        // its source did.
        if ((dirtyFlags & 0x2cL) != 0) {
            app.async.tasks.AppUtils.setViewVisible(this.groupPrimary, passwordEntryShowAntiTheftGetValue);
        }
        // Listeners are attached only on a full rebind; they read the model at click time, so a
        // new model needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {
            this.iconPrimary.setOnClickListener(onPrimaryClick);
            this.titlePrimary.setOnClickListener(onLayoutClick);
            this.subtitle.setOnClickListener(onTertiaryClick);
            this.saveButton.setOnClickListener(onSecondaryClick);
            this.cardPanel.setOnClickListener(onToggleClick);
            // Only the on-text-changed hook is set; the before and after hooks and the inverse
            // binding listener are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, textChangeListener, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                app.async.tasks.AppUtils.setViewVisible(this.titlePrimary, passwordEntryIsActiveGetValue);
                app.async.tasks.AppUtils.setViewVisible(this.subtitle, notPasswordEntryIsActiveGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            app.async.tasks.AppUtils.setViewVisible(this.groupSecondary, passwordEntryShowDataBreachGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            app.async.tasks.AppUtils.setIconRes(this.iconSecondary, passwordEntryIcon, null, null);
            // The model's name goes to both statusText and labelHint.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, passwordEntryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelStrength, passwordEntryAntiTheftDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelHint, passwordEntryName);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Source 2 is the e-mail field: each change goes to updateEmail with the current entry.
        if (passwordEntries != null) {
            // The fields are read at the moment of the edit, so the text goes with whichever model
            // was last set; with a null listener the change is dropped, and sourceId and the three
            // int arguments are not used.
            passwordEntries.updateEmail(passwordEntry, callbackArg_0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Local copies keep the null check and the call on the same objects even if setVariable
        // runs in between.
        app.model.ToolsOptionsModel passwordEntry = this.passwordEntry;
        app.files.listeners.OnItemActionListener<app.model.ToolsOptionsModel> passwordEntries = this.passwordEntries;
        switch (sourceId) {
            // Source 1 is cardPanel and opens the item, 3 is saveButton and deletes it, and 4 is
            // iconPrimary and marks the action done; an unknown id does nothing.
            case 1: {
                if (passwordEntries != null) {
                    passwordEntries.onItemOpened(passwordEntry);
                }
                break;
            }
            case 3: {
                if (passwordEntries != null) {
                    passwordEntries.onItemDeleted(passwordEntry);
                }
                break;
            }
            case 4: {
                if (passwordEntries != null) {
                    passwordEntries.onItemActionDone(passwordEntry);
                }
                break;
            }
            // Sources 5 (subtitle) and 6 (titlePrimary) both select the item; executeBindings
            // gives these two views opposite isActive values.
            case 5: {
                if (passwordEntries != null) {
                    passwordEntries.onItemSelected(passwordEntry);
                }
                break;
            }
            case 6: {
                if (passwordEntries != null) {
                    passwordEntries.onItemSelected(passwordEntry);
                }
                break;
            }
        }
    }
}
