/*
 * Base for dialogs. A subclass supplies the theme, size and layout, and this class applies them
 * across the fragment lifecycle: the theme in onCreate, inflation in onCreateView, binding and
 * initViews in onViewCreated, and window sizing in onStart, once the dialog exists.
 */
package com.brarovia.newyunketang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;

/**
 * 描述:基本的DialogFragment
 *
 */
public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment {

    protected abstract Integer getThemeRes();
    protected abstract Integer getDialogHeight();
    protected abstract Integer getDialogWidth();
    protected abstract Integer getLayoutRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null theme falls back to R.style.custom_dialog; style 0 is STYLE_NORMAL.
        setStyle(0,getThemeRes() == null ? R.style.custom_dialog : getThemeRes());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null gives the dialog no content view, and onViewCreated is then not called.
        if (getLayoutRes() == 0) return null;
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // A null width or height becomes WRAP_CONTENT; any other value, such as MATCH_PARENT or a
        // pixel size, goes to setLayout unchanged.
        int width = getDialogWidth() != null ? getDialogWidth() : WindowManager.LayoutParams.WRAP_CONTENT;
        int height = getDialogHeight() != null ? getDialogHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
    }

    protected abstract void initViews();
}
