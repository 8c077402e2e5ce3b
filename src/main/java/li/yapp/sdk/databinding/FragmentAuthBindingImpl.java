/*
 * Binds an authentication screen layout to a YLAuthViewModel, keeping 32 of the view model's
 * LiveData values in step with view text, visibility, alpha, top margins and images, and sending
 * user input back to the view model. onFieldChange, setViewModel and invalidateAll each record
 * work as bits in the shared mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. Four InverseBindingListener
 * fields write edited text back into MutableLiveData. Twelve callback objects tag key, touch,
 * click, focus and editor-action events with a source id and route them to the _internalCallback
 * methods. Those methods call the view model.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButtonKt;
import li.yapp.sdk.core.presentation.view.util.binding.EditTextBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.ViewBindingAdapterKt;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.generated.callback.OnEditorActionListener;
import li.yapp.sdk.generated.callback.OnFocusChangeListener;
import li.yapp.sdk.generated.callback.OnKeyListener;
import li.yapp.sdk.generated.callback.OnTouchListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * One object serves as the listener for all five callback kinds, so every wired event comes back
 * here with its source id. The switch in each _internalCallback method picks the view model call
 * from that id.
 */
public class FragmentAuthBindingImpl extends FragmentAuthBinding implements li.yapp.sdk.generated.callback.OnFocusChangeListener.Listener, li.yapp.sdk.generated.callback.OnTouchListener.Listener, li.yapp.sdk.generated.callback.OnClickListener.Listener, li.yapp.sdk.generated.callback.OnKeyListener.Listener, li.yapp.sdk.generated.callback.OnEditorActionListener.Listener {

    /**
     * Static because the id-to-slot table is the same for every instance; it is read only by
     * mapBindings in the public constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These entries cover views that have an android:id but no binding expression, so
        // mapBindings can still place them in the bindings array. The tagged views fill slots 0
        // through 24.
        sViewsWithIds = new android.util.SparseIntArray();
        // The eight entries use slots 25 through 32, which is why the public constructor asks
        // mapBindings for 33 slots; adding a view here means raising that count.
        sViewsWithIds.put(R.id.login_button, 25);
        sViewsWithIds.put(R.id.forget_label, 26);
        sViewsWithIds.put(R.id.forget_title, 27);
        sViewsWithIds.put(R.id.forget_email_label, 28);
        sViewsWithIds.put(R.id.forget_email_underline, 29);
        sViewsWithIds.put(R.id.forget_send_mail_button, 30);
        sViewsWithIds.put(R.id.send_mail_complete_title, 31);
        sViewsWithIds.put(R.id.send_mail_complete_body, 32);
    }
    // two-way binding: pushes the edited text back into the view model
    public final InverseBindingListener forgetEmailInputTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher installed on forgetEmailInput in executeBindings. It copies
        // the current text into the view model's inputEmail, which marks dirty bit 1 through
        // onFieldChange and feeds the value back to the same EditText on the next pass.
        @Override
        public void onChange() {
            // getTextString reads the view's current text as a String, so the value written below
            // is exactly what the user typed.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(forgetEmailInput);
            YLAuthViewModel viewModel = mViewModel;
            // With no view model attached, or no inputEmail LiveData, the typed text is dropped
            // rather than stored anywhere, and nothing is rebound.
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelInputEmail = viewModel.getInputEmail();
                if (viewModelInputEmail != null) {
                    // setValue is the main-thread setter of MutableLiveData; it fires
                    // onChangeViewModelInputEmail, and TextViewBindingAdapter.setText skips the
                    // write back when the text already matches, so the round trip does not loop.
                    viewModelInputEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, but for forgetPasswordOptionMessage, a TextView
     * rather than an EditText. Its text watcher is attached in the one-time block of
     * executeBindings and stores into forgetPasswordOptionText (dirty bit 26).
     */
    public final InverseBindingListener forgetPasswordOptionMessageTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the TextView's own text, so a change made through setText from the bound
            // LiveData also passes through here and writes the same value back.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(forgetPasswordOptionMessage);
            YLAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Both the view model and its LiveData are checked for null because either may be
                // absent before setViewModel runs or after it is called with null.
                MutableLiveData<java.lang.String> viewModelForgetPasswordOptionText = viewModel.getForgetPasswordOptionText();
                if (viewModelForgetPasswordOptionText != null) {
                    viewModelForgetPasswordOptionText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for the login id field: text typed into idInput goes to inputId (slot 7, dirty
     * bit 0x80), which executeBindings then pushes back into idInput.
     */
    public final InverseBindingListener idInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Captured before the view model is read, so the value stored is the text at the
            // moment the watcher fired.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(idInput);
            YLAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelInputId = viewModel.getInputId();
                if (viewModelInputId != null) {
                    viewModelInputId.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back for the password field into inputPassword (slot 11, dirty bit 0x800). The
     * password text therefore lives in the view model's LiveData as plain String data.
     */
    public final InverseBindingListener passwordInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            YLAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelInputPassword = viewModel.getInputPassword();
                if (viewModelInputPassword != null) {
                    // Triggers onChangeViewModelInputPassword, which sets bit 0x800 so the next
                    // pass re-reads inputPassword.
                    viewModelInputPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0 to 31 stand for the LiveData slots with the same numbers, bit 32 (0x100000000) means
     * the view model reference changed, and bit 33 (0x200000000) means full invalidation, which
     * also installs the listeners. The constructor's final invalidateAll replaces this initial
     * all-ones value with bit 33 alone.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    /**
     * Each of these callback objects wraps this binding plus a fixed source id given in the
     * constructor. The number in the field name matches that id, not a bindings slot, for example
     * mboundView9 is id 9 on forgetEmailInput.
     */
    @Nullable
    public final OnFocusChangeListener mboundView3androidViewViewOnFocusChangeListener;
    @Nullable
    public final OnTouchListener mboundView0androidViewViewOnTouchListener;
    @Nullable
    public final OnClickListener mboundView4androidViewViewOnClickListener;
    @Nullable
    public final OnFocusChangeListener mboundView9androidViewViewOnFocusChangeListener;
    @Nullable
    public final OnClickListener mboundView12androidViewViewOnClickListener;
    @Nullable
    public final OnKeyListener mboundView1androidViewViewOnKeyListener;
    @Nullable
    public final OnClickListener mboundView7androidViewViewOnClickListener;
    @Nullable
    public final OnKeyListener mboundView10androidViewViewOnKeyListener;
    @Nullable
    public final OnEditorActionListener mboundView8androidWidgetTextViewOnEditorActionListener;
    @Nullable
    public final OnClickListener mboundView11androidViewViewOnClickListener;
    @Nullable
    public final OnEditorActionListener mboundView5androidWidgetTextViewOnEditorActionListener;
    @Nullable
    public final OnFocusChangeListener mboundView6androidViewViewOnFocusChangeListener;

    /**
     * Used when inflating; mapBindings walks the root view, fills 33 slots from the layout tags
     * and sViewsWithIds, then hands them to the private constructor.
     */
    public FragmentAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null argument means the layout has no included sub-layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and passes each slot, cast to its view type, to the
     * FragmentAuthBinding constructor in the order it declares its view fields.
     */
    private FragmentAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 32 is the number of observable local fields, one per LiveData slot 0 to 31;
        // onFieldChange and updateLiveDataRegistration use ids in that range only.
        super(bindingComponent, root, 32
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton) bindings[23]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.compose.ui.platform.ComposeView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (androidx.compose.ui.platform.ComposeView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so later tag lookups or reuse of the views do not see them.
        this.container.setTag(null);
        this.forgetBody.setTag(null);
        this.forgetClose.setTag(null);
        this.forgetContainer.setTag(null);
        this.forgetEmailDelete.setTag(null);
        this.forgetEmailInput.setTag(null);
        this.forgetPasswordOptionMessage.setTag(null);
        this.idDelete.setTag(null);
        this.idInput.setTag(null);
        this.idLabel.setTag(null);
        this.idUnderline.setTag(null);
        this.inputContainer.setTag(null);
        this.logoImage.setTag(null);
        this.logoText.setTag(null);
        // Slot 15 is a ConstraintLayout that the parent class does not expose, so this class keeps
        // its own reference to it; it only receives the shared inputAlpha value.
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLabel.setTag(null);
        this.passwordShow.setTag(null);
        this.passwordUnderline.setTag(null);
        this.progress.setTag(null);
        this.sendMailCompleteContainer.setTag(null);
        this.sendMailContainer.setTag(null);
        this.splashContainer.setTag(null);
        this.splashLogoImage.setTag(null);
        this.splashLogoText.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mboundView3androidViewViewOnFocusChangeListener = new li.yapp.sdk.generated.callback.OnFocusChangeListener(this, 3);
        mboundView0androidViewViewOnTouchListener = new li.yapp.sdk.generated.callback.OnTouchListener(this, 2);
        mboundView4androidViewViewOnClickListener = new li.yapp.sdk.generated.callback.OnClickListener(this, 4);
        mboundView9androidViewViewOnFocusChangeListener = new li.yapp.sdk.generated.callback.OnFocusChangeListener(this, 9);
        mboundView12androidViewViewOnClickListener = new li.yapp.sdk.generated.callback.OnClickListener(this, 12);
        mboundView1androidViewViewOnKeyListener = new li.yapp.sdk.generated.callback.OnKeyListener(this, 1);
        mboundView7androidViewViewOnClickListener = new li.yapp.sdk.generated.callback.OnClickListener(this, 7);
        mboundView10androidViewViewOnKeyListener = new li.yapp.sdk.generated.callback.OnKeyListener(this, 10);
        mboundView8androidWidgetTextViewOnEditorActionListener = new li.yapp.sdk.generated.callback.OnEditorActionListener(this, 8);
        mboundView11androidViewViewOnClickListener = new li.yapp.sdk.generated.callback.OnClickListener(this, 11);
        mboundView5androidWidgetTextViewOnEditorActionListener = new li.yapp.sdk.generated.callback.OnEditorActionListener(this, 5);
        mboundView6androidViewViewOnFocusChangeListener = new li.yapp.sdk.generated.callback.OnFocusChangeListener(this, 6);
        // Sets bit 33 and requests a rebind, so the first executeBindings reads every LiveData and
        // installs all listeners and text watchers.
        invalidateAll();
    }

    /**
     * Forces a complete refresh on the next pass. It assigns bit 33 rather than OR-ing it in,
     * which loses nothing, because every update block's mask includes bit 33.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is guarded by this object's monitor because change notices and
        // executeBindings may run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x200000000L;
        }
        // requestRebind is called outside the lock so that scheduling the pass never runs while
        // the monitor is held.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. For example, right after setViewModel
     * the value is 0x100000000, so this returns true until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read is locked; the result is a snapshot and may be stale by the time
            // the caller acts on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by code that knows only the BR id; it accepts only BR.viewModel and
     * casts the value to YLAuthViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any object of another type passed with the viewModel id fails this cast with a
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable; nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, possibly null, and marks bit 32 so the next pass re-reads all 32
     * LiveData slots from it.
     */
    @Override
    public void setViewModel(@Nullable li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel ViewModel) {
        // Written before the flag is set, so the pass that sees bit 32 reads the new reference.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 32 is part of every LiveData block's mask, for example 0x300000001, so every
            // slot re-registers against the new view model. The listener block needs bit 33 and
            // does not run again.
            mDirtyFlags |= 0x100000000L;
        }
        // Notifies observers of this binding's own viewModel property, separate from the LiveData
        // observation handled in executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, and each case forwards to a handler that sets bit 1 <<
     * localFieldId. A true result tells the caller a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts match the LiveData types registered for each slot; slot 2 is cast to LiveData
        // rather than MutableLiveData because getPasswordShowIcon is typed that way.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordUnderlineMarginTop((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelInputEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordShowIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLogoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLogoMarginTop((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelForgetPasswordOptionTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelInputId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSendMailContainerAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 9 :
                return onChangeViewModelInputContainerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelSplashContainerAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 11 :
                return onChangeViewModelInputPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSplashContainerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelInputAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 14 :
                return onChangeViewModelIdUnderlineMarginTop((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelForgetContainerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelSendMailCompleteContainerAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 17 :
                return onChangeViewModelPasswordLabelMarginTop((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelSendMailContainerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelPasswordVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelIdInputMarginTop((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeViewModelInputContainerAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 22 :
                return onChangeViewModelLogoImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelPasswordInputMarginTop((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelSendMailCompleteContainerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 25 :
                return onChangeViewModelIdVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 26 :
                return onChangeViewModelForgetPasswordOptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelPasswordShowIconVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 28 :
                return onChangeViewModelEmailDeleteVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 29 :
                return onChangeViewModelForgetContainerAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 30 :
                return onChangeViewModelIdLabelMarginTop((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 31 :
                return onChangeViewModelIdDeleteVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // A slot outside 0 to 31 is ignored and reports no change.
        return false;
    }
    /**
     * Slot 0 handler. LiveData notices arrive with fieldId BR._all, which sets bit 0x1; any other
     * fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelPasswordUnderlineMarginTop(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPasswordUnderlineMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true is what leads to a rebind; the bit alone does not schedule one.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 handler, bit 0x4, for the icon resource shown in passwordShow.
     */
    private boolean onChangeViewModelPasswordShowIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPasswordShowIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLogoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoMarginTop(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLogoMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForgetPasswordOptionTextVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelForgetPasswordOptionTextVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendMailContainerAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelSendMailContainerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputContainerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInputContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSplashContainerAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelSplashContainerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 handler for inputPassword, bit 0x800 = 1 << 11; this is also the path taken by the
     * password write-back listener.
     */
    private boolean onChangeViewModelInputPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSplashContainerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSplashContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelInputAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdUnderlineMarginTop(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIdUnderlineMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForgetContainerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelForgetContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendMailCompleteContainerAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelSendMailCompleteContainerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordLabelMarginTop(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPasswordLabelMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendMailContainerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSendMailContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPasswordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdInputMarginTop(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIdInputMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputContainerAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelInputContainerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLogoImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInputMarginTop(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPasswordInputMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 handler, bit 0x1000000 = 1 << 24, for the visibility of the send-mail-complete
     * container.
     */
    private boolean onChangeViewModelSendMailCompleteContainerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSendMailCompleteContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIdVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForgetPasswordOptionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelForgetPasswordOptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordShowIconVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPasswordShowIconVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailDeleteVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmailDeleteVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForgetContainerAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelForgetContainerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdLabelMarginTop(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIdLabelMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last slot, 31, sets 0x80000000. It is written as a long literal, so it is bit 31 of the
     * 64-bit flags and stays clear of the view model and invalidate bits 32 and 33.
     */
    private boolean onChangeViewModelIdDeleteVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIdDeleteVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns the pending dirty bits into view updates. For each set bit it re-reads that LiveData
     * from the current view model, re-registers the observation, unboxes the value, then applies
     * it to the views that depend on it.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model even if setViewModel runs at
        // the same time.
        li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or a LiveData is null: 0
        // for ints, 0.0f for floats and null for strings.
        int viewModelPasswordUnderlineMarginTopGetValue = 0;
        java.lang.String viewModelInputEmailGetValue = null;
        int viewModelPasswordShowIconGetValue = 0;
        java.lang.String viewModelLogoTextGetValue = null;
        int viewModelLogoMarginTopGetValue = 0;
        int viewModelForgetPasswordOptionTextVisibilityGetValue = 0;
        int viewModelLoadingVisibilityGetValue = 0;
        java.lang.String viewModelInputIdGetValue = null;
        float viewModelSendMailContainerAlphaGetValue = 0.0f;
        int viewModelInputContainerVisibilityGetValue = 0;
        float viewModelSplashContainerAlphaGetValue = 0.0f;
        java.lang.String viewModelInputPasswordGetValue = null;
        int viewModelSplashContainerVisibilityGetValue = 0;
        float viewModelInputAlphaGetValue = 0.0f;
        int viewModelIdUnderlineMarginTopGetValue = 0;
        int viewModelForgetContainerVisibilityGetValue = 0;
        float viewModelSendMailCompleteContainerAlphaGetValue = 0.0f;
        int viewModelPasswordLabelMarginTopGetValue = 0;
        int viewModelSendMailContainerVisibilityGetValue = 0;
        int viewModelPasswordVisibilityGetValue = 0;
        int viewModelIdInputMarginTopGetValue = 0;
        float viewModelInputContainerAlphaGetValue = 0.0f;
        java.lang.String viewModelLogoImageUrlGetValue = null;
        int viewModelPasswordInputMarginTopGetValue = 0;
        int viewModelSendMailCompleteContainerVisibilityGetValue = 0;
        int viewModelIdVisibilityGetValue = 0;
        java.lang.String viewModelForgetPasswordOptionTextGetValue = null;
        int viewModelPasswordShowIconVisibilityGetValue = 0;
        int viewModelEmailDeleteVisibilityGetValue = 0;
        float viewModelForgetContainerAlphaGetValue = 0.0f;
        int viewModelIdLabelMarginTopGetValue = 0;
        int viewModelIdDeleteVisibilityGetValue = 0;

        // 0x3ffffffff covers bits 0 through 33; if no bit is set, no LiveData is read at all.
        if ((dirtyFlags & 0x3ffffffffL) != 0) {


            // Each block mask is its slot bit plus bits 32 and 33. For example, dirtyFlags 0x1
            // from a passwordUnderlineMarginTop change matches 0x300000001, while 0x100000000 from
            // setViewModel matches this block and every other one.
            if ((dirtyFlags & 0x300000001L) != 0) {
                    LiveData<java.lang.Integer> viewModelPasswordUnderlineMarginTop = null;
                    if (viewModel != null) {
                        // read ViewModel.passwordUnderlineMarginTop
                        viewModelPasswordUnderlineMarginTop = viewModel.getPasswordUnderlineMarginTop();
                    }
                    // Moves slot 0's observer onto this LiveData, dropping the old one; with a
                    // null view model it passes null, which leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewModelPasswordUnderlineMarginTop);
                    // safeUnbox turns a null Integer into 0, so an unset margin becomes 0 rather
                    // than a NullPointerException.
                    viewModelPasswordUnderlineMarginTopGetValue = ViewDataBinding.safeUnbox(viewModelPasswordUnderlineMarginTop != null ? viewModelPasswordUnderlineMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x300000002L) != 0) {
                    LiveData<java.lang.String> viewModelInputEmail = null;
                    if (viewModel != null) {
                        // read ViewModel.inputEmail
                        viewModelInputEmail = viewModel.getInputEmail();
                    }
                    updateLiveDataRegistration(1, viewModelInputEmail);
                    // Strings are not unboxed; a missing LiveData or a null value both leave the
                    // text as null.
                    if (viewModelInputEmail != null) {
                        viewModelInputEmailGetValue = viewModelInputEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x300000004L) != 0) {
                    LiveData<java.lang.Integer> viewModelPasswordShowIcon = null;
                    if (viewModel != null) {
                        // read ViewModel.passwordShowIcon
                        viewModelPasswordShowIcon = viewModel.getPasswordShowIcon();
                    }
                    updateLiveDataRegistration(2, viewModelPasswordShowIcon);
                    viewModelPasswordShowIconGetValue = ViewDataBinding.safeUnbox(viewModelPasswordShowIcon != null ? viewModelPasswordShowIcon.getValue() : null);
            }
            if ((dirtyFlags & 0x300000008L) != 0) {
                    LiveData<java.lang.String> viewModelLogoText = null;
                    if (viewModel != null) {
                        // read ViewModel.logoText
                        viewModelLogoText = viewModel.getLogoText();
                    }
                    updateLiveDataRegistration(3, viewModelLogoText);
                    if (viewModelLogoText != null) {
                        viewModelLogoTextGetValue = viewModelLogoText.getValue();
                    }
            }
            if ((dirtyFlags & 0x300000010L) != 0) {
                    LiveData<java.lang.Integer> viewModelLogoMarginTop = null;
                    if (viewModel != null) {
                        // read ViewModel.logoMarginTop
                        viewModelLogoMarginTop = viewModel.getLogoMarginTop();
                    }
                    updateLiveDataRegistration(4, viewModelLogoMarginTop);
                    viewModelLogoMarginTopGetValue = ViewDataBinding.safeUnbox(viewModelLogoMarginTop != null ? viewModelLogoMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x300000020L) != 0) {
                    LiveData<java.lang.Integer> viewModelForgetPasswordOptionTextVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.forgetPasswordOptionTextVisibility
                        viewModelForgetPasswordOptionTextVisibility = viewModel.getForgetPasswordOptionTextVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelForgetPasswordOptionTextVisibility);
                    viewModelForgetPasswordOptionTextVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelForgetPasswordOptionTextVisibility != null ? viewModelForgetPasswordOptionTextVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300000040L) != 0) {
                    LiveData<java.lang.Integer> viewModelLoadingVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.loadingVisibility
                        viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelLoadingVisibility);
                    viewModelLoadingVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300000080L) != 0) {
                    LiveData<java.lang.String> viewModelInputId = null;
                    if (viewModel != null) {
                        // read ViewModel.inputId
                        viewModelInputId = viewModel.getInputId();
                    }
                    updateLiveDataRegistration(7, viewModelInputId);
                    if (viewModelInputId != null) {
                        viewModelInputIdGetValue = viewModelInputId.getValue();
                    }
            }
            if ((dirtyFlags & 0x300000100L) != 0) {
                    LiveData<java.lang.Float> viewModelSendMailContainerAlpha = null;
                    if (viewModel != null) {
                        // read ViewModel.sendMailContainerAlpha
                        viewModelSendMailContainerAlpha = viewModel.getSendMailContainerAlpha();
                    }
                    updateLiveDataRegistration(8, viewModelSendMailContainerAlpha);
                    // safeUnbox gives 0.0f for a null Float, which makes sendMailContainer fully
                    // transparent until the view model supplies a value.
                    viewModelSendMailContainerAlphaGetValue = ViewDataBinding.safeUnbox(viewModelSendMailContainerAlpha != null ? viewModelSendMailContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x300000200L) != 0) {
                    LiveData<java.lang.Integer> viewModelInputContainerVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.inputContainerVisibility
                        viewModelInputContainerVisibility = viewModel.getInputContainerVisibility();
                    }
                    updateLiveDataRegistration(9, viewModelInputContainerVisibility);
                    // A null visibility unboxes to 0, which equals View.VISIBLE, so with no view
                    // model attached the input container is shown.
                    viewModelInputContainerVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelInputContainerVisibility != null ? viewModelInputContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300000400L) != 0) {
                    LiveData<java.lang.Float> viewModelSplashContainerAlpha = null;
                    if (viewModel != null) {
                        // read ViewModel.splashContainerAlpha
                        viewModelSplashContainerAlpha = viewModel.getSplashContainerAlpha();
                    }
                    updateLiveDataRegistration(10, viewModelSplashContainerAlpha);
                    viewModelSplashContainerAlphaGetValue = ViewDataBinding.safeUnbox(viewModelSplashContainerAlpha != null ? viewModelSplashContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x300000800L) != 0) {
                    LiveData<java.lang.String> viewModelInputPassword = null;
                    if (viewModel != null) {
                        // read ViewModel.inputPassword
                        viewModelInputPassword = viewModel.getInputPassword();
                    }
                    updateLiveDataRegistration(11, viewModelInputPassword);
                    if (viewModelInputPassword != null) {
                        viewModelInputPasswordGetValue = viewModelInputPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x300001000L) != 0) {
                    LiveData<java.lang.Integer> viewModelSplashContainerVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.splashContainerVisibility
                        viewModelSplashContainerVisibility = viewModel.getSplashContainerVisibility();
                    }
                    updateLiveDataRegistration(12, viewModelSplashContainerVisibility);
                    viewModelSplashContainerVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelSplashContainerVisibility != null ? viewModelSplashContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300002000L) != 0) {
                    LiveData<java.lang.Float> viewModelInputAlpha = null;
                    if (viewModel != null) {
                        // read ViewModel.inputAlpha
                        viewModelInputAlpha = viewModel.getInputAlpha();
                    }
                    updateLiveDataRegistration(13, viewModelInputAlpha);
                    viewModelInputAlphaGetValue = ViewDataBinding.safeUnbox(viewModelInputAlpha != null ? viewModelInputAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x300004000L) != 0) {
                    LiveData<java.lang.Integer> viewModelIdUnderlineMarginTop = null;
                    if (viewModel != null) {
                        // read ViewModel.idUnderlineMarginTop
                        viewModelIdUnderlineMarginTop = viewModel.getIdUnderlineMarginTop();
                    }
                    updateLiveDataRegistration(14, viewModelIdUnderlineMarginTop);
                    viewModelIdUnderlineMarginTopGetValue = ViewDataBinding.safeUnbox(viewModelIdUnderlineMarginTop != null ? viewModelIdUnderlineMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x300008000L) != 0) {
                    LiveData<java.lang.Integer> viewModelForgetContainerVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.forgetContainerVisibility
                        viewModelForgetContainerVisibility = viewModel.getForgetContainerVisibility();
                    }
                    updateLiveDataRegistration(15, viewModelForgetContainerVisibility);
                    viewModelForgetContainerVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelForgetContainerVisibility != null ? viewModelForgetContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300010000L) != 0) {
                    LiveData<java.lang.Float> viewModelSendMailCompleteContainerAlpha = null;
                    if (viewModel != null) {
                        // read ViewModel.sendMailCompleteContainerAlpha
                        viewModelSendMailCompleteContainerAlpha = viewModel.getSendMailCompleteContainerAlpha();
                    }
                    updateLiveDataRegistration(16, viewModelSendMailCompleteContainerAlpha);
                    viewModelSendMailCompleteContainerAlphaGetValue = ViewDataBinding.safeUnbox(viewModelSendMailCompleteContainerAlpha != null ? viewModelSendMailCompleteContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x300020000L) != 0) {
                    LiveData<java.lang.Integer> viewModelPasswordLabelMarginTop = null;
                    if (viewModel != null) {
                        // read ViewModel.passwordLabelMarginTop
                        viewModelPasswordLabelMarginTop = viewModel.getPasswordLabelMarginTop();
                    }
                    updateLiveDataRegistration(17, viewModelPasswordLabelMarginTop);
                    viewModelPasswordLabelMarginTopGetValue = ViewDataBinding.safeUnbox(viewModelPasswordLabelMarginTop != null ? viewModelPasswordLabelMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x300040000L) != 0) {
                    LiveData<java.lang.Integer> viewModelSendMailContainerVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.sendMailContainerVisibility
                        viewModelSendMailContainerVisibility = viewModel.getSendMailContainerVisibility();
                    }
                    updateLiveDataRegistration(18, viewModelSendMailContainerVisibility);
                    viewModelSendMailContainerVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelSendMailContainerVisibility != null ? viewModelSendMailContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300080000L) != 0) {
                    LiveData<java.lang.Integer> viewModelPasswordVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.passwordVisibility
                        viewModelPasswordVisibility = viewModel.getPasswordVisibility();
                    }
                    updateLiveDataRegistration(19, viewModelPasswordVisibility);
                    viewModelPasswordVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelPasswordVisibility != null ? viewModelPasswordVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300100000L) != 0) {
                    LiveData<java.lang.Integer> viewModelIdInputMarginTop = null;
                    if (viewModel != null) {
                        // read ViewModel.idInputMarginTop
                        viewModelIdInputMarginTop = viewModel.getIdInputMarginTop();
                    }
                    updateLiveDataRegistration(20, viewModelIdInputMarginTop);
                    viewModelIdInputMarginTopGetValue = ViewDataBinding.safeUnbox(viewModelIdInputMarginTop != null ? viewModelIdInputMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x300200000L) != 0) {
                    LiveData<java.lang.Float> viewModelInputContainerAlpha = null;
                    if (viewModel != null) {
                        // read ViewModel.inputContainerAlpha
                        viewModelInputContainerAlpha = viewModel.getInputContainerAlpha();
                    }
                    updateLiveDataRegistration(21, viewModelInputContainerAlpha);
                    viewModelInputContainerAlphaGetValue = ViewDataBinding.safeUnbox(viewModelInputContainerAlpha != null ? viewModelInputContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x300400000L) != 0) {
                    LiveData<java.lang.String> viewModelLogoImageUrl = null;
                    if (viewModel != null) {
                        // read ViewModel.logoImageUrl
                        viewModelLogoImageUrl = viewModel.getLogoImageUrl();
                    }
                    // The logo URL is observed once in slot 22 but feeds two image views later in
                    // this pass.
                    updateLiveDataRegistration(22, viewModelLogoImageUrl);
                    if (viewModelLogoImageUrl != null) {
                        viewModelLogoImageUrlGetValue = viewModelLogoImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x300800000L) != 0) {
                    LiveData<java.lang.Integer> viewModelPasswordInputMarginTop = null;
                    if (viewModel != null) {
                        // read ViewModel.passwordInputMarginTop
                        viewModelPasswordInputMarginTop = viewModel.getPasswordInputMarginTop();
                    }
                    updateLiveDataRegistration(23, viewModelPasswordInputMarginTop);
                    viewModelPasswordInputMarginTopGetValue = ViewDataBinding.safeUnbox(viewModelPasswordInputMarginTop != null ? viewModelPasswordInputMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x301000000L) != 0) {
                    LiveData<java.lang.Integer> viewModelSendMailCompleteContainerVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.sendMailCompleteContainerVisibility
                        viewModelSendMailCompleteContainerVisibility = viewModel.getSendMailCompleteContainerVisibility();
                    }
                    updateLiveDataRegistration(24, viewModelSendMailCompleteContainerVisibility);
                    viewModelSendMailCompleteContainerVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelSendMailCompleteContainerVisibility != null ? viewModelSendMailCompleteContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x302000000L) != 0) {
                    LiveData<java.lang.Integer> viewModelIdVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.idVisibility
                        viewModelIdVisibility = viewModel.getIdVisibility();
                    }
                    updateLiveDataRegistration(25, viewModelIdVisibility);
                    viewModelIdVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelIdVisibility != null ? viewModelIdVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x304000000L) != 0) {
                    LiveData<java.lang.String> viewModelForgetPasswordOptionText = null;
                    if (viewModel != null) {
                        // read ViewModel.forgetPasswordOptionText
                        viewModelForgetPasswordOptionText = viewModel.getForgetPasswordOptionText();
                    }
                    updateLiveDataRegistration(26, viewModelForgetPasswordOptionText);
                    if (viewModelForgetPasswordOptionText != null) {
                        viewModelForgetPasswordOptionTextGetValue = viewModelForgetPasswordOptionText.getValue();
                    }
            }
            if ((dirtyFlags & 0x308000000L) != 0) {
                    LiveData<java.lang.Integer> viewModelPasswordShowIconVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.passwordShowIconVisibility
                        viewModelPasswordShowIconVisibility = viewModel.getPasswordShowIconVisibility();
                    }
                    updateLiveDataRegistration(27, viewModelPasswordShowIconVisibility);
                    viewModelPasswordShowIconVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelPasswordShowIconVisibility != null ? viewModelPasswordShowIconVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x310000000L) != 0) {
                    LiveData<java.lang.Integer> viewModelEmailDeleteVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.emailDeleteVisibility
                        viewModelEmailDeleteVisibility = viewModel.getEmailDeleteVisibility();
                    }
                    updateLiveDataRegistration(28, viewModelEmailDeleteVisibility);
                    viewModelEmailDeleteVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelEmailDeleteVisibility != null ? viewModelEmailDeleteVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x320000000L) != 0) {
                    LiveData<java.lang.Float> viewModelForgetContainerAlpha = null;
                    if (viewModel != null) {
                        // read ViewModel.forgetContainerAlpha
                        viewModelForgetContainerAlpha = viewModel.getForgetContainerAlpha();
                    }
                    updateLiveDataRegistration(29, viewModelForgetContainerAlpha);
                    viewModelForgetContainerAlphaGetValue = ViewDataBinding.safeUnbox(viewModelForgetContainerAlpha != null ? viewModelForgetContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x340000000L) != 0) {
                    LiveData<java.lang.Integer> viewModelIdLabelMarginTop = null;
                    if (viewModel != null) {
                        // read ViewModel.idLabelMarginTop
                        viewModelIdLabelMarginTop = viewModel.getIdLabelMarginTop();
                    }
                    updateLiveDataRegistration(30, viewModelIdLabelMarginTop);
                    viewModelIdLabelMarginTopGetValue = ViewDataBinding.safeUnbox(viewModelIdLabelMarginTop != null ? viewModelIdLabelMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x380000000L) != 0) {
                    LiveData<java.lang.Integer> viewModelIdDeleteVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.idDeleteVisibility
                        viewModelIdDeleteVisibility = viewModel.getIdDeleteVisibility();
                    }
                    updateLiveDataRegistration(31, viewModelIdDeleteVisibility);
                    viewModelIdDeleteVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelIdDeleteVisibility != null ? viewModelIdDeleteVisibility.getValue() : null);
            }
        }

        // Runs only when bit 33 is set, that is after invalidateAll, including the constructor's
        // call. Listeners, text watchers and line heights are installed here and are not redone by
        // setViewModel.
        if ((dirtyFlags & 0x200000000L) != 0) {
            // The container gets two handlers: key events go to viewModel.onKey through source id
            // 1, and touches go to onBackgroundTouch through source id 2.
            ViewBindingAdapterKt.setKeyListener(this.container, mboundView1androidViewViewOnKeyListener);
            ViewBindingAdapterKt.setTouchListener(this.container, mboundView0androidViewViewOnTouchListener);
            // Line height comes from a dimension resource, not from the view model, so it only
            // needs setting on full invalidation.
            TextViewBindingAdapterKt.setCompatLineHeight(this.forgetBody, this.forgetBody.getResources().getDimension(R.dimen.auth_password_forget_text_line_height));
            // forgetClose is a YLAnimationImageButton, so its click is attached through
            // setOnAnimationClick rather than the plain setOnClickListener used for the other
            // buttons.
            YLAnimationImageButtonKt.setOnAnimationClick(this.forgetClose, mboundView12androidViewViewOnClickListener);
            this.forgetEmailDelete.setOnClickListener(mboundView11androidViewViewOnClickListener);
            // forgetEmailInput carries three callbacks, editor action (id 8), focus (id 9) and key
            // (id 10), plus the text watcher on the next lines.
            EditTextBindingAdapterKt.setEditorActionListener(this.forgetEmailInput, mboundView8androidWidgetTextViewOnEditorActionListener);
            ViewBindingAdapterKt.setFocusChanedListener(this.forgetEmailInput, mboundView9androidViewViewOnFocusChangeListener);
            ViewBindingAdapterKt.setKeyListener(this.forgetEmailInput, mboundView10androidViewViewOnKeyListener);
            // The three nulls leave before, on and after text-change callbacks unset; only the
            // InverseBindingListener is attached, so each edit runs the write-back into
            // inputEmail.
            TextViewBindingAdapter.setTextWatcher(this.forgetEmailInput, null, null, null, forgetEmailInputTextAttrChanged);
            TextViewBindingAdapterKt.setCompatLineHeight(this.forgetPasswordOptionMessage, this.forgetPasswordOptionMessage.getResources().getDimension(R.dimen.auth_password_forget_text_line_height));
            // forgetPasswordOptionMessage shares the same line-height dimension as forgetBody and
            // gets its own write-back watcher into forgetPasswordOptionText.
            TextViewBindingAdapter.setTextWatcher(this.forgetPasswordOptionMessage, null, null, null, forgetPasswordOptionMessageTextAttrChanged);
            this.idDelete.setOnClickListener(mboundView4androidViewViewOnClickListener);
            // idInput reports focus changes with id 3 and writes its text back through
            // idInputTextAttrChanged; unlike the other fields it has no editor-action listener.
            ViewBindingAdapterKt.setFocusChanedListener(this.idInput, mboundView3androidViewViewOnFocusChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.idInput, null, null, null, idInputTextAttrChanged);
            // passwordInput reports the IME action (id 5) and focus (id 6), and its watcher writes
            // text into inputPassword.
            EditTextBindingAdapterKt.setEditorActionListener(this.passwordInput, mboundView5androidWidgetTextViewOnEditorActionListener);
            ViewBindingAdapterKt.setFocusChanedListener(this.passwordInput, mboundView6androidViewViewOnFocusChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputTextAttrChanged);
            // passwordShow click (id 7) reaches viewModel.onPasswordShowClick; the icon it shows
            // is bound separately from slot 2.
            this.passwordShow.setOnClickListener(mboundView7androidViewViewOnClickListener);
        }
        // Bit 29 or a view model change or invalidate re-applies the forget-container alpha.
        if ((dirtyFlags & 0x320000000L) != 0) {
            // View.setAlpha exists from API level 11; below that the alpha update is skipped and
            // the view keeps its current alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.forgetContainer.setAlpha(viewModelForgetContainerAlphaGetValue);
            }
        }
        // Visibility and alpha for the same container are separate slots (15 and 29), so either
        // can change without re-applying the other.
        if ((dirtyFlags & 0x300008000L) != 0) {
            this.forgetContainer.setVisibility(viewModelForgetContainerVisibilityGetValue);
        }
        if ((dirtyFlags & 0x310000000L) != 0) {
            this.forgetEmailDelete.setVisibility(viewModelEmailDeleteVisibilityGetValue);
        }
        // Pushes inputEmail into the EditText. TextViewBindingAdapter.setText leaves the view
        // alone when the text already equals the value, so the value echoed back from the
        // write-back listener does not reset the cursor.
        if ((dirtyFlags & 0x300000002L) != 0) {
            TextViewBindingAdapter.setText(this.forgetEmailInput, viewModelInputEmailGetValue);
        }
        // Text and visibility of forgetPasswordOptionMessage come from slots 26 and 5 and update
        // independently.
        if ((dirtyFlags & 0x304000000L) != 0) {
            TextViewBindingAdapter.setText(this.forgetPasswordOptionMessage, viewModelForgetPasswordOptionTextGetValue);
        }
        if ((dirtyFlags & 0x300000020L) != 0) {
            this.forgetPasswordOptionMessage.setVisibility(viewModelForgetPasswordOptionTextVisibilityGetValue);
        }
        // A single inputAlpha value fades all nine views of the id and password rows together,
        // including mboundView15.
        if ((dirtyFlags & 0x300002000L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.idDelete.setAlpha(viewModelInputAlphaGetValue);
                this.idInput.setAlpha(viewModelInputAlphaGetValue);
                this.idLabel.setAlpha(viewModelInputAlphaGetValue);
                this.idUnderline.setAlpha(viewModelInputAlphaGetValue);
                this.mboundView15.setAlpha(viewModelInputAlphaGetValue);
                this.passwordInput.setAlpha(viewModelInputAlphaGetValue);
                this.passwordLabel.setAlpha(viewModelInputAlphaGetValue);
                this.passwordShow.setAlpha(viewModelInputAlphaGetValue);
                this.passwordUnderline.setAlpha(viewModelInputAlphaGetValue);
            }
        }
        // The id delete button's visibility has its own slot (31), apart from the idVisibility
        // that hides the rest of the id row.
        if ((dirtyFlags & 0x380000000L) != 0) {
            this.idDelete.setVisibility(viewModelIdDeleteVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300100000L) != 0) {
            // Only the top margin is passed; the start, end and bottom arguments are null.
            // idInputMarginTop moves idDelete and idInput by the same amount.
            ViewBindingAdapterKt.setMarginRelative(this.idDelete, null, viewModelIdInputMarginTopGetValue, null, null);
            ViewBindingAdapterKt.setMarginRelative(this.idInput, null, viewModelIdInputMarginTopGetValue, null, null);
        }
        // inputId is written into idInput here and read back out by idInputTextAttrChanged,
        // forming the two-way text link.
        if ((dirtyFlags & 0x300000080L) != 0) {
            TextViewBindingAdapter.setText(this.idInput, viewModelInputIdGetValue);
        }
        // idVisibility covers idInput, idLabel and idUnderline but not idDelete.
        if ((dirtyFlags & 0x302000000L) != 0) {
            this.idInput.setVisibility(viewModelIdVisibilityGetValue);
            this.idLabel.setVisibility(viewModelIdVisibilityGetValue);
            this.idUnderline.setVisibility(viewModelIdVisibilityGetValue);
        }
        // Each id-row element reads its own margin slot: idLabel 30, idInput and idDelete 20,
        // idUnderline 14.
        if ((dirtyFlags & 0x340000000L) != 0) {
            ViewBindingAdapterKt.setMarginRelative(this.idLabel, null, viewModelIdLabelMarginTopGetValue, null, null);
        }
        if ((dirtyFlags & 0x300004000L) != 0) {
            ViewBindingAdapterKt.setMarginRelative(this.idUnderline, null, viewModelIdUnderlineMarginTopGetValue, null, null);
        }
        // The input container has its own alpha (slot 21), separate from the per-view inputAlpha
        // (slot 13), so both fades apply to views inside it.
        if ((dirtyFlags & 0x300200000L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.inputContainer.setAlpha(viewModelInputContainerAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x300000200L) != 0) {
            this.inputContainer.setVisibility(viewModelInputContainerVisibilityGetValue);
        }
        // The same logo URL loads into both the main logo and the splash logo, so both stay
        // consistent whenever slot 22 changes.
        if ((dirtyFlags & 0x300400000L) != 0) {
            ImageViewBindingAdapterKt.loadImage(this.logoImage, viewModelLogoImageUrlGetValue);
            ImageViewBindingAdapterKt.loadImage(this.splashLogoImage, viewModelLogoImageUrlGetValue);
        }
        // logoMarginTop moves the logo image and the logo text by the same top margin.
        if ((dirtyFlags & 0x300000010L) != 0) {
            ViewBindingAdapterKt.setMarginRelative(this.logoImage, null, viewModelLogoMarginTopGetValue, null, null);
            ViewBindingAdapterKt.setMarginRelative(this.logoText, null, viewModelLogoMarginTopGetValue, null, null);
        }
        // logoText fills both the main and splash text views; a null value is passed straight to
        // setText.
        if ((dirtyFlags & 0x300000008L) != 0) {
            TextViewBindingAdapter.setText(this.logoText, viewModelLogoTextGetValue);
            TextViewBindingAdapter.setText(this.splashLogoText, viewModelLogoTextGetValue);
        }
        // inputPassword flows into passwordInput here and back through
        // passwordInputTextAttrChanged.
        if ((dirtyFlags & 0x300000800L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelInputPasswordGetValue);
        }
        // passwordVisibility covers passwordInput, passwordLabel and passwordUnderline;
        // passwordShow has its own slot, 27.
        if ((dirtyFlags & 0x300080000L) != 0) {
            this.passwordInput.setVisibility(viewModelPasswordVisibilityGetValue);
            this.passwordLabel.setVisibility(viewModelPasswordVisibilityGetValue);
            this.passwordUnderline.setVisibility(viewModelPasswordVisibilityGetValue);
        }
        // passwordInputMarginTop moves the password field and its show button together, as the id
        // row does with idInputMarginTop.
        if ((dirtyFlags & 0x300800000L) != 0) {
            ViewBindingAdapterKt.setMarginRelative(this.passwordInput, null, viewModelPasswordInputMarginTopGetValue, null, null);
            ViewBindingAdapterKt.setMarginRelative(this.passwordShow, null, viewModelPasswordInputMarginTopGetValue, null, null);
        }
        if ((dirtyFlags & 0x300020000L) != 0) {
            ViewBindingAdapterKt.setMarginRelative(this.passwordLabel, null, viewModelPasswordLabelMarginTopGetValue, null, null);
        }
        // The icon is a resource id read from LiveData; with a null value or no view model it
        // unboxes to 0 before being passed to setImageResourceId.
        if ((dirtyFlags & 0x300000004L) != 0) {
            ImageViewBindingAdapterKt.setImageResourceId(this.passwordShow, viewModelPasswordShowIconGetValue);
        }
        if ((dirtyFlags & 0x308000000L) != 0) {
            this.passwordShow.setVisibility(viewModelPasswordShowIconVisibilityGetValue);
        }
        // The underline margin, slot 0, is applied near the end, but the order of these blocks
        // does not matter because each touches different properties.
        if ((dirtyFlags & 0x300000001L) != 0) {
            ViewBindingAdapterKt.setMarginRelative(this.passwordUnderline, null, viewModelPasswordUnderlineMarginTopGetValue, null, null);
        }
        // A null loadingVisibility gives 0, which is View.VISIBLE, so the progress view shows
        // while no view model is attached.
        if ((dirtyFlags & 0x300000040L) != 0) {
            this.progress.setVisibility(viewModelLoadingVisibilityGetValue);
        }
        // Alpha and visibility of the send-mail-complete container come from slots 16 and 24.
        if ((dirtyFlags & 0x300010000L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.sendMailCompleteContainer.setAlpha(viewModelSendMailCompleteContainerAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x301000000L) != 0) {
            this.sendMailCompleteContainer.setVisibility(viewModelSendMailCompleteContainerVisibilityGetValue);
        }
        // The send-mail container uses slots 8 (alpha) and 18 (visibility); its alpha defaults to
        // 0.0f when missing.
        if ((dirtyFlags & 0x300000100L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.sendMailContainer.setAlpha(viewModelSendMailContainerAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x300040000L) != 0) {
            this.sendMailContainer.setVisibility(viewModelSendMailContainerVisibilityGetValue);
        }
        // Splash alpha (slot 10) and visibility (slot 12) are the last updates in the pass and
        // finish the sequence of containers.
        if ((dirtyFlags & 0x300000400L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.splashContainer.setAlpha(viewModelSplashContainerAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x300001000L) != 0) {
            this.splashContainer.setVisibility(viewModelSplashContainerVisibilityGetValue);
        }
    }
    /**
     * Handles the single touch source (id 2, the container), so sourceId is not checked. It
     * returns the view model's answer to the MotionEvent, or false, meaning not consumed, when no
     * view model is set.
     */
    @Override
    public final boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel.onBackgroundTouch(callbackArg_1)
        boolean viewModelOnBackgroundTouchCallbackArg_1 = false;
        // ViewModel
        li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel = mViewModel;



        // Without a view model the touch is passed on to normal view handling instead of being
        // swallowed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnBackgroundTouchCallbackArg_1 = viewModel.onBackgroundTouch(callbackArg_1);
        }
        return viewModelOnBackgroundTouchCallbackArg_1;
    }
    /**
     * Routes clicks by source id: 4 idDelete, 12 forgetClose, 7 passwordShow, 11
     * forgetEmailDelete. With no view model, or an unknown id, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 4 comes from the idDelete button.
            case 4: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onIdDeleteClick();
                }
                break;
            }
            // Source 12 is the animated forgetClose button, wired through setOnAnimationClick.
            case 12: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel1 = mViewModel;



                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1.onForgetCloseClick();
                }
                break;
            }
            // Source 7 is passwordShow.
            case 7: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // ViewModel
                li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel2 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel2.onPasswordShowClick();
                }
                break;
            }
            // Source 11 comes from forgetEmailDelete in the forgot-password panel.
            case 11: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // ViewModel
                li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel3 = mViewModel;



                viewModelJavaLangObjectNull2 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull2) {


                    // Clearing the field's text is left to the view model; a change to inputEmail
                    // then reaches the EditText through slot 1.
                    viewModel3.onEmailDeleteClick();
                }
                break;
            }
        }
    }
    /**
     * Routes focus changes by source id, passing only the hasFocus flag: 9 forgetEmailInput, 6
     * passwordInput, 3 idInput. The View argument is not used.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        switch(sourceId) {
            case 9: {
                // ViewModel
                li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // callbackArg_1 is true when forgetEmailInput gains focus and false when it
                    // loses it.
                    viewModel.onEmailFocusChanged(callbackArg_1);
                }
                break;
            }
            case 6: {
                // ViewModel
                li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel1 = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // Source 6 is passwordInput; the view model receives only whether it now has
                    // focus.
                    viewModel1.onPasswordFocusChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                // ViewModel
                li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel2 = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull2 = false;



                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {


                    // Source 3 is idInput.
                    viewModel2.onIdFocusChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Routes IME actions by source id: 8 forgetEmailInput, 5 passwordInput. Only the action id,
     * callbackArg_1, reaches the view model; the TextView and KeyEvent are ignored.
     */
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        switch(sourceId) {
            case 8: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel.onEmailEditorAction(callbackArg_1)
                boolean viewModelOnEmailEditorActionCallbackArg_1 = false;
                // ViewModel
                li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The boolean result tells the editor whether the action was handled; false
                    // lets the default IME behavior go ahead.
                    viewModelOnEmailEditorActionCallbackArg_1 = viewModel.onEmailEditorAction(callbackArg_1);
                }
                return viewModelOnEmailEditorActionCallbackArg_1;
            }
            case 5: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // ViewModel.onPasswordEditorAction(callbackArg_1)
                boolean viewModelOnPasswordEditorActionCallbackArg_1 = false;
                // ViewModel
                li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel1 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    // Source 5 is passwordInput, routed to the password-specific handler.
                    viewModelOnPasswordEditorActionCallbackArg_1 = viewModel1.onPasswordEditorAction(callbackArg_1);
                }
                return viewModelOnPasswordEditorActionCallbackArg_1;
            }
        }
        // An id with no case reports the action as unhandled.
        return false;
    }
    /**
     * Routes key events. Both sources call the same viewModel.onKey with the key code and event,
     * so the view model cannot tell from its arguments whether the container or the email field
     * sent them.
     */
    @Override
    public final boolean _internalCallbackOnKey(int sourceId , android.view.View callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 1 is the container root; returning false when no view model is set lets the
            // key go on to normal handling.
            case 1: {
                // ViewModel
                li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel = mViewModel;
                // ViewModel.onKey(callbackArg_1, callbackArg_2)
                boolean viewModelOnKeyCallbackArg_1CallbackArg_2 = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelOnKeyCallbackArg_1CallbackArg_2 = viewModel.onKey(callbackArg_1, callbackArg_2);
                }
                return viewModelOnKeyCallbackArg_1CallbackArg_2;
            }
            // Source 10 is forgetEmailInput, with the same onKey call and the same false result
            // when no view model is set.
            case 10: {
                // ViewModel
                li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel1 = mViewModel;
                // ViewModel.onKey(callbackArg_1, callbackArg_2)
                boolean viewModelOnKeyCallbackArg_1CallbackArg_21 = false;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModelOnKeyCallbackArg_1CallbackArg_21 = viewModel1.onKey(callbackArg_1, callbackArg_2);
                }
                return viewModelOnKeyCallbackArg_1CallbackArg_21;
            }
        }
        // Key events from any other source id are left unconsumed.
        return false;
    }
}
