/*
 * Asks for an amount of one food, turns it into calories from the food's calories per reference
 * weight, and hands a filled RecordModel to the callback. The record is created in the constructor
 * with the given type. onCreate inflates the layout, shows the food name and content, and wires
 * the buttons. onSureClick completes the record and dismisses.
 */
package shizi.mzhda.biji.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import shizi.mzhda.biji.util.RecordCallback;
import shizi.mzhda.biji.entity.CaloriesModel;
import shizi.mzhda.biji.entity.RecordModel;

public class AddRecordDialog extends Dialog {

	private final CaloriesModel calories;
	private final RecordModel record;
	private EditText inputEdit;
	private TextView hintView;
	private QMUIAlphaTextView cancelButton;
	private QMUIAlphaTextView sureButton;
	private final RecordCallback listener;

	public AddRecordDialog(Context context, String type, CaloriesModel calorie, RecordCallback listener) {
		super(context, R.style.CustomDialog);
		this.calories = calorie;
		this.listener = listener;
		this.record = new RecordModel();
		record.setType(type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_add_record);
		// Views must be looked up before showFoodInfo and bindListeners use them.
		findViews();
		showFoodInfo();
		bindListeners();
	}

	private void findViews() {
		hintView = findViewById(R.id.tv_dialog_hint);
		inputEdit = findViewById(R.id.et_record);
		cancelButton = findViewById(R.id.qtv_cancel);
		sureButton = findViewById(R.id.qtv_sure);
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(this::onCancelClick);
		sureButton.setOnClickListener(this::onSureClick);
	}

	private void onCancelClick(View view) {
		dismiss();
	}

	private void onSureClick(View view) {
		var weight = inputEdit.getText().toString();
		// Calories per unit weight times the entered amount. 200 per 100 with 150 entered gives
		// 300. Empty or non-numeric input saves nothing and leaves the dialog open.
		double cal;
		try {
			cal = (Double.parseDouble(calories.getCalories()) / Double.parseDouble(calories.getWeight())) * Double.parseDouble(weight);
		} catch (NumberFormatException e) {
			return;
		}
		// Rounds half up to a whole number: 300.6 and 300.5 both become 301, 300.4 becomes 300.
		record.setCalories(new BigDecimal(cal).setScale(0, RoundingMode.HALF_UP).intValue());
		// The time is today's date as yyyy-MM-dd in the device locale.
		record.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance()
				.getTime()));
		record.setFood(calories.getName());
		if (listener != null) {
			listener.onRecordSelected(record);
		}
		// The dialog closes after a valid amount whether or not a listener was given.
		dismiss();
	}

	private void showFoodInfo() {
		hintView.setText(calories.getName());
		// The content is appended directly after the name, with no separator.
		hintView.append(calories.getContent());
	}
}
