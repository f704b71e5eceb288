/*
 * Creates or edits one text note. initData picks the mode from the "model" Parcelable extra that
 * start puts in the Intent: a note there means editing, and its content is preloaded into the text
 * field; no note means a new one. The save button runs saveNote, which writes through LitePal,
 * posts a NoteChangeEvent on the default EventBus so that subscribers can reload, and closes the
 * screen.
 */
package shizi.mzhda.biji.activty;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import shizi.mzhda.biji.ad.AdBaseActivity;
import shizi.mzhda.biji.entity.NoteModel;
import shizi.mzhda.biji.util.NoteChangeEvent;

public class AddNoteActivity extends AdBaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et)
    EditText et;
    /**
     * True exactly when initData found a note in the Intent; saveNote uses it to choose between
     * updating a row and inserting one.
     */
    private boolean isEdit;
    private NoteModel note;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_add;
    }

    @Override
    protected void initData() {
        topbar.setTitle("记录");
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(view -> onSaveClick(view));
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));

        note = getIntent().getParcelableExtra("model");
        if (note != null) {
            isEdit = true;
            fillContent(note);
        } else {
            isEdit = false;
        }
    }


    private void onSaveClick(View view) {
        saveNote();
    }

    private void onBackClick(View view) {
        finish();
    }


    private void showEmptyTip() {
        showSuccessTip(topbar, "请输入记录");
    }

    private void fillContent(NoteModel note) {
        et.setText(note.getContent());
    }


    @SuppressLint("SimpleDateFormat")
    private void saveNote() {
        // Trimming first makes input of only spaces count as empty: "   " becomes "" and the save
        // is refused.
        String content = et.getText().toString().trim();
        // Only the day is kept, so two saves on the same day store identical date text.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (TextUtils.isEmpty(content)) {
            // The tip is posted to the top bar's queue; nothing is written, no event is sent and
            // the screen stays open.
            topbar.post(this::showEmptyTip);
            return;
        }
        if (isEdit) {
            ContentValues values = new ContentValues();
            values.put("content", content);
            values.put("date", date);
            // Only the content and date columns change, in the row whose id matches the note
            // passed to start.
            LitePal.update(NoteModel.class, values, note.getId());
        } else {
            //插入一条新数据
            NoteModel newModel = new NoteModel();
            newModel.setContent(content);
            newModel.setDate(date);
            newModel.save();
        }
        EventBus.getDefault().post(new NoteChangeEvent());
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }


    /**
     * Passing null for note opens the screen in create mode; passing a note opens it in edit mode
     * with that note's text.
     */
    public static void start(Context context, NoteModel note) {
        Intent starter = new Intent(context, AddNoteActivity.class);
        starter.putExtra("model", note);
        context.startActivity(starter);
    }

}
