/*
 * Gives every fragment of the app one way to build its view and the same helpers the activities
 * have. onCreateView simply hands off to the subclass's createView. A single loading dialog is
 * kept in loadingDialog between showLoading and dismissLoading. Screens are opened with a fade
 * transition. onDestroyView closes any dialog still open, so a subclass that forgets
 * dismissLoading does not leave one behind its view.
 */
package com.priberel.app.moto.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.user.LoginActivity;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.LoadingDialogUtils;

/**
 * Base of the app's fragments: the content view comes from createView; loading dialog, toasts
 * and opening screens as the activities do.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null whenever no loading dialog is up; showLoading and dismissLoading keep it that way.
     */
    private Dialog loadingDialog;

    /** The fragment's content view. */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public void showLoading(String message) {
        // A second call while a dialog exists does nothing, so the first message stays; with no
        // activity attached no dialog is made at all.
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = LoadingDialogUtils.createLoadingDialog(getActivity(), message);
        }
    }

    public void dismissLoading() {
        LoadingDialogUtils.closeDialog(loadingDialog);
        // Cleared so the next showLoading builds a fresh dialog.
        loadingDialog = null;
    }

    public void showToast(String text) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    public void openActivity(Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(getActivity(), clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Needs the fragment to be attached, since getActivity() is used directly here for the
        // fade transition.
        getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    public void toLogin() {
        openActivity(LoginActivity.class);
    }

    /** The login chooser (WeChat or account); screens may show their own. */
    public void showLoginDialog() {
        BannerJumpUtils.showLoginDialog(null, getActivity());
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }
}
