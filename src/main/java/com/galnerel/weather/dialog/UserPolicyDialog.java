/*
 * Shows a full-screen notice that cannot be cancelled, whose four clickable views all route
 * through one onClick switch. Accepting writes the preference flag, notifies the optional
 * listener, then dismisses. Declining dismisses and finishes the activity passed in as context.
 * The two text links open WebActivity with a title and a numeric flg that picks the page, leaving
 * the dialog open underneath.
 */
package com.galnerel.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.galnerel.weather.R;
import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.ad.util.SharedPreUtils;
import com.galnerel.weather.ui.activity.WebActivity;

/**
 * First-start notice with links to the privacy statement and the user agreement. Agreeing stores
 * IS_FIRST_START so it does not show again; declining closes the app.
 */
public class UserPolicyDialog extends Dialog implements View.OnClickListener {

    /**
     * Borrowed from AddCityDialog; only onRemoteSuccess is called on it, and it may be null.
     */
    private final AddCityDialog.OnRemoteListener listener;
    /**
     * Kept from the constructor because onClick casts it to Activity and starts activities from
     * it.
     */
    private final Context context;

    /**
     * context must be an Activity, because declining finishes it.
     */
    public UserPolicyDialog(@NonNull Context context, AddCityDialog.OnRemoteListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        // Only the two buttons close the notice.
        setCancelable(false);

        // A transparent window background plus MATCH_PARENT size lets the layout draw its own
        // full-screen backdrop instead of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
        findViewById(R.id.tv_yonghu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                // The flag is written before the listener runs, so a caller that checks
                // IS_FIRST_START inside onRemoteSuccess already sees true.
                SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
                if (listener != null)
                    listener.onRemoteSuccess();

                dismiss();
                break;
            case R.id.btn_no:
                // Dismissing first keeps the dialog's window from outliving the activity that is
                // finished next.
                dismiss();
                ((Activity) context).finish();
                break;
            // The same pages as the settings screen's links.
            case R.id.tv_yinsi:
                openWeb("隐私声明", 1);
                break;
            case R.id.tv_yonghu:
                openWeb("用户协议", 2);
                break;
        }
    }

    /**
     * flg 1 opens the privacy statement and 2 the user agreement; the dialog stays showing, so
     * returning from WebActivity brings the user back to it.
     */
    private void openWeb(String title, int flg) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("flg", flg);
        context.startActivity(intent);
    }
}
