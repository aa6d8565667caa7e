/*
 * Shows a progress dialog with a message on a transparent, wrap-sized window and notifies an
 * OnShownListener right after it appears. The layout and message are applied in onCreate, which
 * runs on the first show.
 */
package com.priberel.app.moto.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priberel.app.moto.R;

public class LoadingDialog extends Dialog {

    private String message;
    private Context context;
    private OnShownListener listener;

    public LoadingDialog(@NonNull Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    public void setListener(OnShownListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading,null);
        TextView messageTv = (TextView) view.findViewById(R.id.dialog_loading_message);
        setContentView(view);
        messageTv.setText(message);
        // Only outside touches are blocked; cancelable is left at the Dialog default, so the back
        // key can still dismiss it.
        setCanceledOnTouchOutside(false);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

    }

    @Override
    public void show() {
        super.show();
        // The listener is called without a null check, so setListener must be called before show.
        listener.onShown();
    }

    public interface OnShownListener{
        void onShown();
    }
}
