/*
 * Assigns each of LoginActivity's bound view fields by looking up its id in the given root view
 * and checking the view's type, then nulls all of those fields again on unbind.
 */
package com.priberel.app.moto.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberel.app.moto.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, after which its null value marks the
     * binding as already cleared.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name is used in that error.
        target.editTextTel = Utils.findRequiredViewAsType(source, R.id.editTextTel, "field 'editTextTel'", EditText.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.textViewForgetPassword = Utils.findRequiredViewAsType(source, R.id.textViewForgetPassword, "field 'textViewForgetPassword'", TextView.class);
        target.textViewRegNow = Utils.findRequiredViewAsType(source, R.id.textViewRegNow, "field 'textViewRegNow'", TextView.class);
        target.imagePasswordDel = Utils.findRequiredViewAsType(source, R.id.imagePasswordDel, "field 'imagePasswordDel'", ImageView.class);
        target.imageTelDel = Utils.findRequiredViewAsType(source, R.id.imageTelDel, "field 'imageTelDel'", ImageView.class);
        target.leftbtn = Utils.findRequiredViewAsType(source, R.id.leftbtn, "field 'leftbtn'", RelativeLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.ivWeChart = Utils.findRequiredViewAsType(source, R.id.iv_weChart, "field 'ivWeChart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws because the first one nulls target. Nulling this.target before
        // clearing the fields leaves the binding holding no reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextTel = null;
        target.editTextPassword = null;
        target.btnLogin = null;
        target.textViewForgetPassword = null;
        target.textViewRegNow = null;
        target.imagePasswordDel = null;
        target.imageTelDel = null;
        target.leftbtn = null;
        target.titleText = null;
        target.ivWeChart = null;
    }
}
