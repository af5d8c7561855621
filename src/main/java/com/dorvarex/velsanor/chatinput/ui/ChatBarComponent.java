/*
 * A chat input bar view. It inflates its layout and restores the saved draft text and @-mention
 * spans from the IChatInput service, which it reaches through the activity's BlinddateViewModel.
 * When the send button or the Enter key is used, it sends the trimmed text through the
 * IChatBarController. After a send is accepted, it hides the keyboard and the dialog and clears
 * the field. Keyboard state comes from the isShowKeyBoard flag plus a check of the dialog's decor
 * view on each layout pass. When the soft keyboard disappears, hiding is posted. Attaching
 * registers with SlyBus so phone-binding events can resend the input, and detaching unregisters.
 */
package com.dorvarex.velsanor.chatinput.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.BlinddateViewModel;
import com.dorvarex.velsanor.chatinput.IChatInput;
import com.dorvarex.velsanor.login.been.BindPhoneSuccessEvent;
import com.dorvarex.velsanor.login.been.OneKeyBindEvent;

import java.util.HashMap;
import java.util.Map;

import tv.athena.annotation.MessageBinding;
import tv.athena.core.sly.SlyBus;
import tv.athena.klog.api.KLog;
import tv.athena.live.utils.RtlUtil;
import tv.athena.live.utils.UIUtils;

public class ChatBarComponent extends FrameLayout implements View.OnClickListener {
    private static String TAG = "ChatBarComponent";

    private ImageView mBtnSend;
    private MsgEditText mChatEditText;
    private IChatInputDialogView mChatDialogView;
    private View mRlContainer;
    private IChatBarController mChatBarController;
    /**
     * Changed only by this class's own keyboard calls and setShowKeyBoard, never by measuring the
     * screen; it stops the keyboard being shown or hidden twice.
     */
    private boolean isShowKeyBoard = false;
    private OnSoftKeyBoardChangeListener mOnSoftKeyBoardChangeListener;
    private TextWatcher mTextWatcher;
    /**
     * True when the previous layout pass saw the soft keyboard up while isShowKeyBoard was set;
     * onLayout compares it with the current pass to detect the keyboard closing.
     */
    private boolean mLastSoftShowing = false;
    private int mSoftHeight = 0;
    private String hideText;
    /**
     * Scoped to the hosting activity; it supplies the IChatInput service for drafts and mentions,
     * and the activity used for sending.
     */
    BlinddateViewModel viewModel = null;

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.mOnSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    /**
     * If the view's context is a wrapper rather than the activity itself, it is cast to
     * ContextThemeWrapper and its base context is used as the FragmentActivity. Because the view
     * model comes from the activity's store, views in the same activity share one
     * BlinddateViewModel.
     */
    private void bindViewModel(){
        Context context = getContext();
        FragmentActivity fragmentActivity = (FragmentActivity) (context instanceof ContextWrapper && !(context instanceof FragmentActivity) ? ((ContextThemeWrapper) context).getBaseContext() : context);
        viewModel = ViewModelProviders.of(fragmentActivity).get(BlinddateViewModel.class);
    }

    /**
     * The tip must be stored and bindViewModel must run before initView, because initView uses
     * hideText as the hint and reads viewModel for the draft restore and the mention listener.
     */
    public ChatBarComponent(Context context, IChatBarController chatBarController, String tip) {
        super(context);
        setFitsSystemWindows(true);
        this.mChatBarController = chatBarController;
        this.hideText = tip;
        bindViewModel();
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(2131427746, this, true);
        mChatEditText = (MsgEditText) findViewById(R.id.chat_input);
        // The draft is restored before the text watcher is added, so refilling it does not report
        // a change to the controller.
        restoreChatInput();
        mRlContainer = (View) findViewById(R.id.chat_container_rl);
        mRlContainer.setBackgroundColor(context.getResources().getColor(2131034247));

        if (RtlUtil.isRtl()) {
            mChatEditText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            mChatEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        mChatEditText.setHint(hideText);

        mBtnSend = (ImageView) findViewById(R.id.send_iv);
        mBtnSend.setEnabled(true);

        // On touch-down the keyboard is requested after a delay. Returning false lets the edit
        // text still handle the touch itself.
        mChatEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showKeyboardDelayed();
                        break;
                    case MotionEvent.ACTION_UP:
                    default:
                        break;
                }
                return false;
            }
        });
        // Enter is handled on key release by clicking send, so it follows the same onClick path;
        // other keys pass through.
        mChatEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    mBtnSend.performClick();
                    return true;
                }
                return false;
            }
        });
        mChatEditText.setEmotionMaxNumber(40, new IEmoticonEditText.OnEmotionOverflowListener() {
            @Override
            public void onOverflow(String textAboutToAdd) {

            }
        });
        mChatEditText.setOnSendEnableListener(new MsgEditText.OnSendEnableListener() {
            @Override
            public void onSendEnable(boolean enable) {

            }
        });
        mBtnSend.setOnClickListener(this);

        // Every text change is forwarded to the controller when one was given, including setText
        // calls made after this watcher is registered, such as clearInput.
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mChatBarController != null) {
                    mChatBarController.onTextChange(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mChatEditText.addTextChangedListener(mTextWatcher);
        mChatEditText.setOnDeleteAltaSomeOneListener(new MsgEditText.OnAltaSomeOneListener() {
            @Override public void onDelete(long uid) {
                // Errors from the service lookup or the delete are logged and swallowed, so they
                // do not escape the delete callback.
                try {
                    viewModel.getService(IChatInput.class).deleteAltaSomeInMap(uid);
                } catch (Throwable throwable) {
                    KLog.info(TAG, "onDelete e = " + throwable.toString());
                }

            }

            @Override
            public boolean onChange(long uid, boolean isDeleted) {
                // Writes into the map that getInputChatAltaMap returns, setting the Boolean to the
                // opposite of isDeleted. Ids missing from the map are skipped, and true is
                // returned either way. Example: onChange(42, true) on entry ("name", true) stores
                // ("name", false).
                HashMap<Long, Pair<String, Boolean>> chatAltaMap = viewModel.getService(IChatInput.class).getInputChatAltaMap();
                Pair<String, Boolean> pairData = chatAltaMap.get(uid);
                if (pairData != null) {
                    if (isDeleted) {
                        chatAltaMap.put(uid, new Pair(pairData.first, false));
                    } else {
                        chatAltaMap.put(uid, new Pair(pairData.first, true));
                    }
                }
                return true;
            }
        });

    }

    /**
     * Until this is set, onLayout skips the hide check, isSoftKeyboardShowing returns false, and
     * hideAllView hides only the keyboard.
     */
    public void setChatDialogView(IChatInputDialogView chatDialogView) {
        this.mChatDialogView = chatDialogView;
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        mChatEditText.setVisibility(VISIBLE);
    }

    /**
     * A non-null handler means the edit text is attached to a window. The keyboard request and
     * focus are then posted to run after the current work, and this step does not change
     * isShowKeyBoard.
     */
    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (mChatEditText != null) {
            if (mChatEditText.getHandler() != null) {
                mChatEditText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mChatEditText != null) {
                            UIUtils.showKeyBoard(mChatEditText);
                            mChatEditText.requestFocus();
                        }
                    }
                });
            }
        }
    }

    /**
     * Only the send button uses this listener. A plain send passes isVip false, while the
     * bind-event handlers resend with true.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnSend) {
            sendInput(false);
        }
    }

    public boolean isShowKeyBoard() {
        return isShowKeyBoard;
    }

    /**
     * Does nothing if the flag already says the keyboard is shown. Otherwise it shows the keyboard
     * and focuses the input 100 ms later, then sets the flag. Because the flag is set only inside
     * the runnable, several touches within that delay can each queue one.
     */
    private void showKeyboardDelayed() {
        if (!isShowKeyBoard()) {
            mChatEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UIUtils.showKeyBoard(mChatEditText);
                    mChatEditText.requestFocus();
                    isShowKeyBoard = true;
                }
            }, 100);
        }
    }

    /**
     * The controller's return value decides what happens next: only on true is the bar hidden and
     * the field cleared, so a rejected send keeps the user's text.
     */
    private void sendMessage(final Context context, final String content, String type, boolean isVip) {
        KLog.info(TAG, "sendSTart");
        if (mChatBarController.sendMsg(context, content, mChatEditText, new boolean[]{true}, type, isVip)) {
            hideAllView();
            clearInput();
        }
        KLog.info(TAG, "hahaha sendStop");
    }

    /**
     * Text is trimmed before the check, so input made only of whitespace is wiped and nothing is
     * sent; for example "  hi " is sent as "hi". The activity comes from the view model, not from
     * this view's context.
     */
    private void sendInput(boolean isVip) {
        if (mChatEditText == null) {
            return;
        }
        String content = mChatEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            mChatEditText.setText(null);
            return;
        }

        String type = "0";
        FragmentActivity activity = (FragmentActivity) viewModel.getActivity();
        sendMessage(activity, content, type, isVip);
    }

    /**
     * Delivered through the SlyBinder while attached. Resends with isVip true only when the bind
     * succeeded and the request code is 2.
     */
    @MessageBinding
    public void onOneKeyBindEvent(OneKeyBindEvent event) {
        if (event.isSuccess() && event.getRequestCode() == 2) {
            sendInput(true);
        }
    }

    /**
     * The same resend as onOneKeyBindEvent, but with no success check: any event with request code
     * 2 triggers it.
     */
    @MessageBinding
    public void onBindPhoneSuccessEvent(BindPhoneSuccessEvent event) {
        if (event.getRequestCode() == 2) {
            sendInput(true);
        }
    }

    /**
     * Sets the saved sequence and puts the cursor at the end, or at 0 if getText is null. It then
     * adds an @ span for each mapped id the text does not already contain and moves the cursor to
     * the end again. Any throwable is logged, and whatever text was already set stays.
     */
    private void restoreChatInput() {
        if (mChatEditText != null) {
            try {
                mChatEditText.setText(viewModel.getService(IChatInput.class).getChatInputSequence());
                if (mChatEditText.getText() != null) {
                    mChatEditText.setSelection(mChatEditText.getText().length());
                } else {
                    mChatEditText.setSelection(0);
                }

                for (Map.Entry<Long, Pair<String, Boolean>> next : viewModel.getService(IChatInput.class).getInputChatAltaMap().entrySet()) {
                    if (!mChatEditText.isAdded(next.getKey())) {
                        mChatEditText.addAtSpan("@", next.getValue().first, next.getKey());
                    }
                }
                if (mChatEditText.getText() != null) {
                    mChatEditText.setSelection(mChatEditText.getText().length());
                } else {
                    mChatEditText.setSelection(0);
                }
            } catch (Throwable throwable) {
                KLog.info(TAG, "e =" + throwable.toString());
            }
        }
    }

    private void clearInput() {
        mChatEditText.setText("");
    }

    /**
     * Resets mLastSoftShowing so no further hide is posted until a layout pass sees the keyboard
     * again. The keyboard is hidden only when the flag says it is up, and the dialog only when one
     * is set.
     */
    public void hideAllView() {
        mLastSoftShowing = false;
        if (isShowKeyBoard()) {
            UIUtils.hideKeyboard(mChatEditText);
            isShowKeyBoard = false;
        }

        if (mChatDialogView != null) {
            mChatDialogView.hideDialog();
        }
    }

    /**
     * Changes the flag without showing or hiding anything; later calls to showKeyboardDelayed and
     * hideAllView act on the new value.
     */
    public void setShowKeyBoard(boolean isShowKeyBoard) {
        this.isShowKeyBoard = isShowKeyBoard;
    }

    public MsgEditText getChatEditText() {
        return mChatEditText;
    }

    public void setInputText(final CharSequence text) {

        if (mChatEditText != null) {
            mChatEditText.setText(text);
        }

    }

    /**
     * Hides everything when the previous pass saw the keyboard and this pass does not, so it acts
     * once, on the first layout after the keyboard closes. Example: a pass with the keyboard up
     * and the flag true sets mLastSoftShowing true, and the next pass with the keyboard down posts
     * the hide and sets it false.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        boolean isSoftShowing = isSoftKeyboardShowing();
        if (null != mChatDialogView) {
            if (mLastSoftShowing && !isSoftShowing) {
                // 如果软键盘已经被隐藏了，而且dialog View已经显示了，我们就隐藏所有dialog,这里要post出去，而不能直接写
                post(() -> hideViewsIfDetached());
            }
        }
        if (isSoftShowing && isShowKeyBoard()) {
            mLastSoftShowing = true;
        } else {
            mLastSoftShowing = false;
        }
    }

    /**
     * Runs later from the posted runnable, so it checks that the view is still attached to a
     * window before hiding.
     */
    private void hideViewsIfDetached() {
        if (isAttachedToWindow()) {
            hideAllView();
        }
    }

    /**
     * Subtracts the bottom of the decor view's visible display frame from its height, and any
     * nonzero result counts as showing. For example, 2000 minus 1200 gives 800 and returns true,
     * while equal values return false.
     */
    private boolean isSoftKeyboardShowing() {

        boolean isShow = false;
        if (mChatDialogView != null && mChatDialogView.getDecorView() != null) {
            int screenHeight = mChatDialogView.getDecorView().getHeight();
            Rect r = new Rect();
            mChatDialogView.getDecorView().getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.bottom;
            if (screenHeight - visibleHeight != 0) {
                isShow = true;
            }
        }
        return isShow;
    }

    public int getSoftHeight() {

        return mSoftHeight;

    }


    /**
     * Acts only when both the edit text and the watcher exist. The mention listener and the send
     * button's click listener are not touched, and the emoticon limit stays at 40 without a
     * callback.
     */
    public void removeAllListener() {
        if (mChatEditText != null && mTextWatcher != null) {
            mChatEditText.removeTextChangedListener(mTextWatcher);
            mChatEditText.setOnSendEnableListener(null);
            mChatEditText.setEmotionMaxNumber(40, null);
            mChatEditText.setOnTouchListener(null);
            mChatEditText.setOnKeyListener(null);
        }
    }

    public void setOnKeyBoardDownPressedListener(MsgEditText.OnKeyBoardDownPressed onKeyBoardDownPressedListener) {
        mChatEditText.setOnKeyBoardDownPressedListener(onKeyBoardDownPressedListener);
    }

    /**
     * While the view is attached, SlyBus can deliver the bind events to it; the unregister on
     * detach stops delivery to a removed view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SlyBus.INSTANCE.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SlyBus.INSTANCE.unregister(this);
    }

    public interface OnSoftKeyBoardChangeListener {

        void keyBoardShow(int height);

        void keyBoardHide(int height);

    }


}
