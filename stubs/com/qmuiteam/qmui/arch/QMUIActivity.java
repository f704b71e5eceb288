/*
 * Stand-in for QMUI's arch module (com.qmuiteam.qmui.arch, not served): not the real library.
 * BaseActivity only needs an AppCompatActivity here. Like the arch module's activity, it registers
 * with QMUI's skin manager while started, so QMUI views such as the top bar's buttons take the
 * theme's tint.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public class QMUIActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        QMUISkinManager.defaultInstance(this).unRegister(this);
        super.onStop();
    }
}
