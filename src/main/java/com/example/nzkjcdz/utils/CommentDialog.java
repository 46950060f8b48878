/*
 * Shows a dialog with one text box and a submit button. On creation it focuses the box and
 * requests the soft keyboard. Submit passes the trimmed text to a DismissListener, and a tap
 * released above the bottom input area closes the dialog. If no listener is set when submit is
 * pressed, the text goes nowhere.
 */
package com.example.nzkjcdz.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.nzkjcdz.R;

/**
 * 评论窗口
 */
public class CommentDialog extends DialogFragment {

    private LayoutInflater mInflater;
    private Context mContext;

    private LinearLayout mLayout;
    private DismissListener dismissListener;
    private Button comm_bt;
    private EditText comm_et;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog window is built, for this theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL,
                android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    private void autoFocus() {
        InputMethodManager systemService = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mLayout = (LinearLayout) View.inflate(getActivity(), R.layout.pop_view_comment, null);
        // "#00000000" has zero alpha, so the window background is transparent and only the
        // inflated layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        comm_et = mLayout.findViewById(R.id.et_pl);
        comm_et.requestFocus();
        InputMethodManager systemService = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT requests the keyboard without forcing it, and the system may decline.
        systemService.showSoftInput(comm_et, InputMethodManager.SHOW_IMPLICIT);
        mLayout.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input made only of spaces arrives as "". Submit does not close the dialog,
                // because the listener decides what happens next.
                String trim = comm_et.getText().toString().trim();
                if (dismissListener != null) {
                    dismissListener.onDismissComplete(trim);
                }
            }
        });
        // 点击输入区域上方的空白处时关闭窗口
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View slideViewTwo = mLayout.findViewById(R.id.sl_comm_bot);
                // getTop is measured in the parent's coordinates and getY in mLayout's, so they
                // agree when sl_comm_bot sits directly in mLayout. Example: with a top of 800, a
                // release at y 500 closes the dialog and a release at 900 does not.
                int y = slideViewTwo.getTop();//上方控件最大高度
                int i = (int) event.getY();//所有事件距离顶部高度
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (i < y) {
                        dismiss();
                    }
                }
                // Returning true consumes DOWN as well, which is what lets the later UP event
                // reach this listener.
                return true;
            }
        });

        return mLayout;

    }


    public interface DismissListener {
        public void onDismissComplete(String s);
    }
}
