/*
 * Builds modal Android dialogs from inflated layouts and reports button presses back to the
 * caller. Each builder inflates a layout and wraps it through getDialog. It then fills the text
 * views, attaches click handlers and, except for showDialogToast, shows the dialog before
 * returning it. Most builders keep their dialog in the shared mDialog field. Their handlers
 * dismiss whatever that field holds at click time and then call the OnDialogClickListener
 * registered with setListener, so the listener can be set before or after the builder runs. The
 * receipt dialog reports through a separate OnClickDiglog callback, and one error dialog keeps its
 * text box in static fields that getCotent reads later.
 */
package com.example.nzkjcdz.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.IsCharing;

import org.greenrobot.eventbus.EventBus;

/**
 * 普通dialog使用
 */
public class DialogUtils {
    /**
     * Set only by showDialogToast and closed only by dialogdismiss, so those two methods are used
     * as a pair on one instance.
     */
    private Dialog dialog;
    /**
     * Holds the dialog from the latest call to any builder that uses it. A second such dialog on
     * the same instance replaces the first here, and the first one's buttons then dismiss the
     * second.
     */
    private Dialog mDialog;
    /**
     * Holds only the share dialog built by ShareDialog.
     */
    private Dialog mDialogs;
    /**
     * Receives the receipt dialog's button and close clicks; while null, the receipt button does
     * nothing and the close icon only dismisses.
     */
    private OnClickDiglog onClicklistener;
    /**
     * Holds only the receipt dialog, which its close handler dismisses through this field.
     */
    private Dialog dialog2;
    /**
     * Static, so every instance shares it: the text box of the most recent
     * setErrorcorrectionDialog dialog, read later by getCotent.
     */
    private static EditText et_release_content;
    /**
     * Static copy of that box's text, taken when the dialog is built and refreshed on each
     * getCotent call.
     */
    private static String content;

    /**
     * Base wrapper for every builder: a MyDialogStyle dialog with the given view as content that
     * back press or an outside touch cannot close. Callers set the content view again and pick
     * their own cancelable flag, which overrides the false set here.
     */
    public Dialog getDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * 提示dialog
     *
     * @param context
     * @param title    标题
     * @param content  内容
     * @param okText   确认按钮
     * @param cancText 取消按钮
     * @return
     */
    public Dialog showDialog(Context context, String title, String content, String okText, String cancText) {
        // Inflating with a null parent leaves the view unattached until the dialog takes it as
        // content.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_vup, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        // The layout must define ok_btn, cancle_btn, tv_vu_title and tv_vu_des; a missing id gives
        // null here and the setText calls below throw.
        Button okBtn = mDialog.findViewById(R.id.ok_btn);
        Button cancleBtn = mDialog.findViewById(R.id.cancle_btn);
        TextView titleTv = mDialog.findViewById(R.id.tv_vu_title);
        TextView contentTv = mDialog.findViewById(R.id.tv_vu_des);
        titleTv.setText(title);
        contentTv.setText(content);
        // Lets long content scroll inside the text view instead of stretching the dialog.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        okBtn.setText(okText);
        // The handler reads mDialog and listener when clicked, not when built, so a listener
        // registered by setListener after this method returns is still called.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before notifying means that if onSave opens another dialog on this
                // instance, the new one is not the one closed here.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        cancleBtn.setVisibility(View.VISIBLE);
        cancleBtn.setText(cancText);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // A null cancel label gives a single-button dialog by hiding the divider view and the
        // cancel button, whose text was set to null just above.
        if (cancText == null) {
            mDialog.findViewById(R.id.view_l).setVisibility(View.GONE);
            cancleBtn.setVisibility(View.GONE);
        }
        // Shown before returning, so callers receive a dialog that is already on screen.
        mDialog.show();

        return mDialog;
    }

    /**
     * 创建提示弹框(不自动显示)
     *
     * @param context
     * @return
     */
    public Dialog showDialogToast(Context context, String title, String teamName, String teamDistance) {
        //将布局文件绑定到控件上
        View toastView = LayoutInflater.from(context).inflate(R.layout.view_dialog_slf, null);
        // Unlike the other builders this one neither shows the dialog nor attaches handlers; the
        // caller must call show on the returned dialog and can close it with dialogdismiss.
        dialog = getDialog(context, toastView);
        //将布局view添加到提示框体中
        dialog.setContentView(toastView);
        // Cancelable, so back press or an outside touch closes it without any button.
        dialog.setCancelable(true);
        TextView tv_vu_title = dialog.findViewById(R.id.tv_vu_title);
        TextView tv_vu_des = dialog.findViewById(R.id.tv_vu_des);
        TextView tv_des1 = dialog.findViewById(R.id.tv_vu_des1);
        //设置文字
        tv_vu_title.setText(title);
        tv_vu_des.setText(teamName);
        // The third text view shows the teamDistance argument.
        tv_des1.setText(teamDistance);
        tv_vu_des.setMovementMethod(ScrollingMovementMethod.getInstance());
        return dialog;
    }

    /**
     * 电子小票
     * @param context
     * @param msg1
     * @param ContextName
     * @param drawable
     * @return
     */
    public Dialog showReceiptDialog(Context context, String msg1,String ContextName,Drawable drawable) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_askreceipt, null);
        dialog2 = getDialog(context, view);
        dialog2.setContentView(view);
        // Not cancelable, so the user can close it only through the close icon's handler below.
        dialog2.setCancelable(false);
        TextView tv_title = dialog2.findViewById(R.id.tv_vu_title);
        TextView tv_des = dialog2.findViewById(R.id.tv_vu_des);
        TextView bt_seetheReceiptBtn = dialog2.findViewById(R.id.btn_seehistory);
        ImageView diglog_image = dialog2.findViewById(R.id.diglog_image);
        ImageView close = dialog2.findViewById(R.id.close);
        // msg1 must be non-null because equals is called on it next.
        tv_des.setText(msg1);
        // Only an exact match on this success text sets the image, shows the receipt button with
        // the ContextName label and attaches both click handlers; any other message shows just the
        // text.
        if(msg1.equals("提交成功")){
            diglog_image.setImageDrawable(drawable);
            bt_seetheReceiptBtn.setVisibility(View.VISIBLE);
            //查看电子小票点击事件
            bt_seetheReceiptBtn.setText(ContextName);
            bt_seetheReceiptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The receipt button leaves the dialog open and lets the callback decide what
                    // happens next.
                    if(onClicklistener !=null){
                        onClicklistener.onClick();
                    }
                }
            });
            //关闭按钮点击事件
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed first, so onClose runs after it has begun closing.
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    if (onClicklistener != null) {
                        onClicklistener.onClose();
                    }
                }
            });
        }
        // Shown whether or not the message matched the success text.
        dialog2.show();

        return dialog2;
    }

    /**
     * 关闭dialog
     */
    public void dialogdismiss(){
        // Closes the dialog made by showDialogToast; that method must have run on this instance
        // first, or dialog is still null here.
        dialog.dismiss();
    }

    /**
     * dialog点击查看电子小票 点击事件
     *
     * @param listener
     */
    public void setDialogOnClick(OnClickDiglog listener) {
        // Read only by showReceiptDialog's handlers; the other builders report through setListener
        // instead.
        this.onClicklistener = listener;
    }

    /**
     * dialog点击与关闭回调
     */
    public interface OnClickDiglog {
        /**
         * Called when the receipt button is pressed, with the dialog still open.
         */
        void onClick();
        /**
         * Called after the close icon has dismissed the receipt dialog.
         */
        void onClose();
    }

    /**
     * 普通dialog点击事件
     *
     * @param originClickListener
     */
    public void setListener(OnDialogClickListener originClickListener) {
        // One listener per instance, read by every builder that calls onSave or onCancel; setting
        // a new one redirects clicks of dialogs already open on this instance.
        this.listener = originClickListener;
    }

    /**
     * Null until setListener runs; each handler checks it, so a dialog without a listener just
     * dismisses itself.
     */
    private OnDialogClickListener listener;


    public interface OnDialogClickListener {
        /**
         * Called after the confirm button has dismissed its dialog.
         */
        void onSave();

        /**
         * Called after the cancel button has dismissed its dialog.
         */
        void onCancel();
    }

    /**
     * Gives each login-expired notice its own fresh instance, so repeated notices share no dialog
     * or listener state. The listener is registered after the dialog is shown, which works because
     * handlers read it at click time.
     */
    public static void show20Dialog(final Context context) {
        final DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showDialog(context, "下线通知", "你的账号登录过期或在其他设备登录,请重新登录!", "重新登录", "取消");
        dialogUtils.setListener(new OnDialogClickListener() {
            @Override
            public void onSave() {
                try {
                    // Starts LoginActivity from the given Context, and any exception thrown while
                    // starting it is caught and printed so the click handler itself does not
                    // throw.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    if (dialogUtils != null) {
                        dialogUtils.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancel() {
                if (dialogUtils != null) {
                    dialogUtils.dismiss();
                }
            }
        });

    }

    /**
     * Shows a non-cancelable update layout with no handlers attached and returns its root view
     * instead of the dialog. The dialog is kept only in a local variable, so closing it must go
     * through controls the caller wires on that view.
     */
    public View showUpdateDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.update_layout, null);
        Dialog dialog = getDialog(context, view);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        return view;
    }
    /**
     * 分享dialog
     */
    public Dialog ShareDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_dialog, null);
        mDialogs = getDialog(context, view);
        mDialogs.setContentView(view);
        // Cancelable, so back press or an outside touch closes the share sheet.
        mDialogs.setCancelable(true);
        LinearLayout ll_qzone = mDialogs.findViewById(R.id.ll_qzone);
        LinearLayout ll_qq = mDialogs.findViewById(R.id.ll_qq);
        LinearLayout ll_MOMENTS = mDialogs.findViewById(R.id.ll_moments);
        LinearLayout ll_WE = mDialogs.findViewById(R.id.ll_wechat);
        ll_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "111111", Toast.LENGTH_SHORT).show();
            }
        });
        mDialogs.show();

        return mDialogs;
    }

    /**
     * 退款进度dialog
     *
     * @param context
     * @param title
     * @param content
     * @param okText  第二行
     * @return
     */
    public Dialog showRefundMsg(Context context, String title, String content, String okText) {
        // Single-button dialog whose OK press dismisses it and calls onSave; it has no cancel
        // path, so onCancel is never called from here.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_refund, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        Button okBtn = mDialog.findViewById(R.id.bt_ok);
        TextView titleTv = mDialog.findViewById(R.id.tv_title);
        TextView contentTv = mDialog.findViewById(R.id.tv_content);
        titleTv.setText(title);
        contentTv.setText(content);
        // Keeps long refund text scrollable inside a fixed-size dialog.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        mDialog.show();
        return mDialog;
    }

    /**
     * 消息提醒dialog
     *
     * @param context
     * @param title
     * @param content
     * @param okText  第二行
     * @return
     */
    public Dialog showMsg(Context context, String title, String subtitle, String content, String time, String okText) {
        // Message dialog with title, subtitle, time and body, where the OK button dismisses and
        // calls onSave.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_msg, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        Button okBtn = mDialog.findViewById(R.id.bt_ok);
        TextView titleTv = mDialog.findViewById(R.id.tv_title);
        TextView contentTv = mDialog.findViewById(R.id.tv_content);
        TextView subtitls = mDialog.findViewById(R.id.tv_subtitle);
        TextView timer = mDialog.findViewById(R.id.tv_time);
        ImageView cloes = mDialog.findViewById(R.id.iv_cloes);

        timer.setText(time);
        titleTv.setText(title);
        subtitls.setText(subtitle);
        contentTv.setText(content);
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSave();
                }
            }
        });

        // The close icon dismisses without a null check and without calling the listener.
        cloes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
        return mDialog;
    }

    /**
     * 确认差错dialog
     *
     * @param context
     * @param okText
     * @param cancText 第二行
     * @return
     */
    public Dialog getErrorcorrection(Context context, String okText, String cancText) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_error_msg, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        Button okBtn = mDialog.findViewById(R.id.bt_ok);
        Button cancBtn = mDialog.findViewById(R.id.bt_cancel);
        // This local final copy shadows the static field of the same name, so getCotent does not
        // read this dialog's text box.
        final EditText et_release_content = mDialog.findViewById(R.id.et_release_content);
        ImageView cloes = mDialog.findViewById(R.id.iv_cloes);
        okBtn.setText(okText);
        cancBtn.setText(cancText);
        cancBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        //提交输入的差错内容
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
          // Posts the text present at click time to the default EventBus as an IsCharing event;
          // the dialog stays open, so the close icon or another handler must close it.
          EventBus.getDefault().post(new IsCharing(et_release_content.getText().toString()));
            }
        });
        // Dismisses without notifying any listener.
        cloes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.show();

        return mDialog;
    }

    /**
     * 开通电子发票dialog
     *
     * @param context
     * @param okText
     * @return *
     */
    public Dialog Openelectronicinvoice(final Context context, String okText) {
        // Single OK button that only dismisses; neither listener is called, so callers are not
        // told of the click.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invoice_msg, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        Button okBtn = mDialog.findViewById(R.id.bt_ok);

        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }


            }
        });

        mDialog.show();

        return mDialog;
    }

    /**
     * 提示dialog
     *
     * @param context
     * @param title    标题
     * @param content  内容
     * @param okText   确认按钮
     * @param cancText 取消按钮
     * @return
     */
    public Dialog showDialog2(Context context, String title, String content, String okText, String cancText) {
        // Same flow as showDialog but with the view_dialogs_vup layout, which must define the same
        // button, text and view_l ids.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialogs_vup, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        Button okBtn = mDialog.findViewById(R.id.ok_btn);
        Button cancleBtn = mDialog.findViewById(R.id.cancle_btn);
        TextView titleTv = mDialog.findViewById(R.id.tv_vu_title);
        TextView contentTv = mDialog.findViewById(R.id.tv_vu_des);
        titleTv.setText(title);
        contentTv.setText(content);
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        cancleBtn.setVisibility(View.VISIBLE);
        cancleBtn.setText(cancText);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // As in showDialog, a null cancel label hides the divider and the cancel button.
        if (cancText == null) {
            mDialog.findViewById(R.id.view_l).setVisibility(View.GONE);
            cancleBtn.setVisibility(View.GONE);
        }
        mDialog.show();

        return mDialog;
    }



    /**
     * 充值余额不足
     *
     * @param context
     * @param title    标题
     * @param content  内容
     * @param okText   确认按钮
     * @param cancText 取消按钮
     * @return
     */
    public Dialog MoneyDialog(Context context, String title, String content, String okText, String cancText) {
        // Same two-button flow as showDialog with the view_dialog_money layout; that layout must
        // carry the same ids, or findViewById returns null and setText throws.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_money, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        Button okBtn = mDialog.findViewById(R.id.ok_btn);
        Button cancleBtn = mDialog.findViewById(R.id.cancle_btn);
        TextView titleTv = mDialog.findViewById(R.id.tv_vu_title);
        TextView contentTv = mDialog.findViewById(R.id.tv_vu_des);
        titleTv.setText(title);
        contentTv.setText(content);
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        cancleBtn.setVisibility(View.VISIBLE);
        cancleBtn.setText(cancText);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // With a null cancel label only the confirm button remains.
        if (cancText == null) {
            mDialog.findViewById(R.id.view_l).setVisibility(View.GONE);
            cancleBtn.setVisibility(View.GONE);
        }
        mDialog.show();

        return mDialog;
    }

    /**
     * 升级提示弹框
     *
     * @param context
     * @param title    标题
     * @param content  内容
     * @param okText   确认按钮
     * @param cancText 取消按钮
     * @return
     */
    public Dialog upgradeDialog(Context context, String title, String content, String okText, String cancText) {
        // Same two-button flow as showDialog, using the view_dialog_upgrade layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_upgrade, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        Button okBtn = mDialog.findViewById(R.id.ok_btn);
        Button cancleBtn = mDialog.findViewById(R.id.cancle_btn);
        TextView titleTv = mDialog.findViewById(R.id.tv_vu_title);
        TextView contentTv = mDialog.findViewById(R.id.tv_vu_des);
        titleTv.setText(title);
        contentTv.setText(content);
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        cancleBtn.setVisibility(View.VISIBLE);
        cancleBtn.setText(cancText);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // A null cancel label collapses this dialog to a single confirm button.
        if (cancText == null) {
            mDialog.findViewById(R.id.view_l).setVisibility(View.GONE);
            cancleBtn.setVisibility(View.GONE);
        }
        mDialog.show();

        return mDialog;
    }

    /**
     * 是否更新弹框
     *
     * @param context
     * @param title    标题
     * @param content  内容
     * @param okText   确认按钮
     * @param cancText 取消按钮
     * @return
     */
    public Dialog showUpdateVersion(Context context, String title, String content, String okText, String cancText) {
        // Same two-button flow as showDialog, using the view_dialog_showupdateversion layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_showupdateversion, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        Button okBtn = mDialog.findViewById(R.id.ok_btn);
        Button cancleBtn = mDialog.findViewById(R.id.cancle_btn);
        TextView titleTv = mDialog.findViewById(R.id.tv_vu_title);
        TextView contentTv = mDialog.findViewById(R.id.tv_vu_des);
        titleTv.setText(title);
        contentTv.setText(content);
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        cancleBtn.setVisibility(View.VISIBLE);
        cancleBtn.setText(cancText);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        if (cancText == null) {
            mDialog.findViewById(R.id.view_l).setVisibility(View.GONE);
            cancleBtn.setVisibility(View.GONE);
        }
        mDialog.show();

        return mDialog;
    }

    /**
     * 未支付订单弹框
     *
     * @param context
     * @param title    标题
     * @param content  内容
     * @param okText   确认按钮
     * @param cancText 取消按钮
     * @return
     */
    public Dialog unpaidDialog(Context context, String title, String content, String okText, String cancText) {
        // Same two-button flow as showDialog, using the view_dialog_unpaid layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_unpaid, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        Button okBtn = mDialog.findViewById(R.id.ok_btn);
        Button cancleBtn = mDialog.findViewById(R.id.cancle_btn);
        TextView titleTv = mDialog.findViewById(R.id.tv_vu_title);
        TextView contentTv = mDialog.findViewById(R.id.tv_vu_des);
        titleTv.setText(title);
        contentTv.setText(content);
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        cancleBtn.setVisibility(View.VISIBLE);
        cancleBtn.setText(cancText);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // Passing null for cancText leaves only the confirm button.
        if (cancText == null) {
            mDialog.findViewById(R.id.view_l).setVisibility(View.GONE);
            cancleBtn.setVisibility(View.GONE);
        }
        mDialog.show();

        return mDialog;
    }

    /**
     * 确认差错dialog
     *
     * @param context
     * @param okText
     * @param cancText 第二行
     * @return
     */
    public Dialog setErrorcorrectionDialog(Context context, String okText, String cancText) {
        // Uses the same layout as getErrorcorrection but is cancelable, and its text is fetched
        // later through getCotent instead of being posted on submit.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_error_msg, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        Button okBtn = mDialog.findViewById(R.id.bt_ok);
        Button cancBtn = mDialog.findViewById(R.id.bt_cancel);
        // Writes the static field, so a later call here on any instance replaces the box that
        // getCotent reads.
        et_release_content = mDialog.findViewById(R.id.et_release_content);
        // Captures the text only at build time, before the user types; callers that need the
        // entered text call getCotent after a click.
        content = et_release_content.getText().toString();
        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // The box keeps its text after dismissal, so onSave can still call getCotent to
                // read what was entered.
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        cancBtn.setVisibility(View.VISIBLE);
        cancBtn.setText(cancText);
        cancBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        mDialog.show();

        return mDialog;
    }
    /**
     * Reads the box's current text and caches it in content. setErrorcorrectionDialog must have
     * run at least once before this, or et_release_content is null.
     */
    public static String getCotent() {
        content =et_release_content.getText().toString();
        return content;
    }
    /**
     * 充值未支付dialog
     *
     * @param context
     * @param msg1
     * @param okText   第二行
     * @param cancText 第四行
     * @return
     */
    public Dialog showPayMsg(Context context, String msg1, String okText, String cancText) {
        // Only the message and the two button labels are filled here, with no title set; a null
        // cancel label collapses the dialog to one button.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_pay, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        Button okBtn = mDialog.findViewById(R.id.ok_btn);
        Button cancBtn = mDialog.findViewById(R.id.cancle_btn);
        TextView contentTv = mDialog.findViewById(R.id.tv_vu_des);
        contentTv.setText(msg1);
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        okBtn.setText(okText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        cancBtn.setVisibility(View.VISIBLE);
        cancBtn.setText(cancText);
        cancBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        if (cancText == null) {
            mDialog.findViewById(R.id.view_l).setVisibility(View.GONE);
            cancBtn.setVisibility(View.GONE);
        }
        mDialog.show();

        return mDialog;
    }

    /**
     * Static overload of showDialog that builds a fresh instance and shows the caller's title and
     * text with fixed button labels. The confirm press opens LoginActivity.
     */
    public static void showDialog(final Context context, String title, String content) {
        final DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showDialog(context, title, content, "重新登录", "取消");
        dialogUtils.setListener(new OnDialogClickListener() {
            @Override
            public void onSave() {

                // Exceptions from starting the activity are caught and printed so the click does
                // not throw.
                try {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    if (dialogUtils != null) {
                        dialogUtils.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                if (dialogUtils != null) {
                    dialogUtils.dismiss();
                }
            }
        });

    }

    /**
     * Reuses the payment layout from showPayMsg but also fills its tv_title view, giving a titled
     * two-button dialog.
     */
    public Dialog showErrorDialog(Context context, String title, String content, String okText, String cancText) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_pay, null);
        mDialog = getDialog(context, view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        Button okBtn = mDialog.findViewById(R.id.ok_btn);
        Button cancleBtn = mDialog.findViewById(R.id.cancle_btn);
        TextView contentTv = mDialog.findViewById(R.id.tv_vu_des);
        TextView titleTv = mDialog.findViewById(R.id.tv_title);
        // Made visible explicitly, since this method and showPayMsg share the layout and only this
        // one shows a title.
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
        contentTv.setText(content);
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        okBtn.setText(okText);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onSave();
                }
            }
        });

        cancleBtn.setVisibility(View.VISIBLE);
        cancleBtn.setText(cancText);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // A null cancel label hides the divider and cancel button, leaving a single confirm
        // button.
        if (cancText == null) {
            mDialog.findViewById(R.id.view_l).setVisibility(View.GONE);
            cancleBtn.setVisibility(View.GONE);
        }
        mDialog.show();

        return mDialog;
    }

    public void dismiss() {}
}
