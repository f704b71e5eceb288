/*
 * Stand-in for QMUI's arch module (com.qmuiteam.qmui.arch, not served): not the real library.
 * BaseActivity only needs an AppCompatActivity here.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
