/*
 * Consent dialog shown until the user agrees. showIfFirstTime reads a flag from shared preferences
 * and shows the dialog while it is still true; only the agree button sets it to false. The message
 * is built with two clickable blue spans over the agreement and privacy titles, each opening
 * PrivacyActivity with its own argument. initViews and updateView build the same text; updateView
 * also sets the disagree button and divider visibility from hideButtons and runs again on every
 * show.
 */
package shizi.mzhda.biji.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kqjl.attendance.hseven.R;

import shizi.mzhda.biji.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {

	private TextView messageView;
	private Button disagreeButton, agreeButton;
	private View divider;
	private String message;
	/**
	 * When true, updateView hides the disagree button and the divider.
	 */
	private boolean hideButtons = false;
	/**
	 * Receives agree or disagree after the dialog is dismissed; may be null.
	 */
	public PrivacyActionListener listener;

	public PrivacyDialog(Context context) {
		super(context, R.style.CustomDialog);
	}

	/**
	 * Returns whether the dialog was shown, so the caller can wait for the listener instead of
	 * going on at once. Disagreeing leaves the flag true, so the dialog appears again on the next
	 * call.
	 */
	public static boolean showIfFirstTime(Context context, PrivacyActionListener listener) {

		SharedPreferences sharedPreferences = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
		boolean first = sharedPreferences.getBoolean("first", true);

		if (first) {
			PrivacyDialog privacyDialog = new PrivacyDialog(context);
			privacyDialog.setListener(listener);
			privacyDialog.show();
		}
		return first;
	}

	public PrivacyDialog setListener(PrivacyActionListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_dialog_layout);
		// Neither back nor a tap outside closes it; only the two buttons dismiss it.
		setCanceledOnTouchOutside(false);
		setCancelable(false);

		initViews();
		updateView();

		bindListeners();

	}

	@Override
	public void show() {
		// On the first show, super.show runs onCreate, so updateView runs twice then; later shows
		// only rebuild the text and visibility.
		super.show();
		updateView();
	}

	private void initViews() {
		disagreeButton = findViewById(R.id.negtive);
		agreeButton = findViewById(R.id.positive);
		messageView = findViewById(R.id.message);
		divider = findViewById(R.id.column_line);

		SpannableStringBuilder builder = new SpannableStringBuilder();

		String userAgreement = "《用户协议》";
		String privacy = "《隐私政策》";

		String messageStart = "请您先阅读并了解";
		String messageEnd = "我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
		builder.append(messageStart);
		builder.append(userAgreement);
		builder.append("和");
		builder.append(privacy);
		builder.append(messageEnd);

		var agreementSpan = new ClickableSpan() {
			@Override
			public void onClick(View v) {
				PrivacyActivity.start(getContext(), 1);
			}
		};
		var privacySpan = new ClickableSpan() {
			@Override
			public void onClick(View v) {
				PrivacyActivity.start(getContext(), 0);
			}
		};

		// The spans cover the titles only, without the surrounding brackets
		builder.setSpan(
				agreementSpan,
				messageStart.length() + 1,
				messageStart.length() + userAgreement.length() - 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

		);
		// With messageStart 8 characters long and each title 6, the exclusive ends give the
		// agreement span indices 9 to 12 and this span 16 to 19, leaving out the brackets at 8,
		// 13, 15 and 20 and the joining character at 14.
		builder.setSpan(
				privacySpan,
				messageStart.length() + userAgreement.length() + 2,
				messageStart.length() + userAgreement.length() + 1 + privacy.length() - 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		);
		// The text is set again after the color spans below are added.
		messageView.setText(builder);

		ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
		builder.setSpan(
				new ForegroundColorSpan(Color.parseColor("#0000FF")),
				messageStart.length() + 1,
				messageStart.length() + userAgreement.length() - 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		);
		builder.setSpan(
				privacyColorSpan,
				messageStart.length() + userAgreement.length() + 2,
				messageStart.length() + userAgreement.length() + 1 + privacy.length() - 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		);

		// Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
		messageView.setText(builder);
	}

	private void bindListeners() {
		agreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses first, then stores the flag with apply, which writes asynchronously,
				// and then notifies the listener.
				dismiss();

				SharedPreferences sharedPreferences = getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
				sharedPreferences.edit().putBoolean("first", false).apply();
				if (listener != null) {
					listener.onAgree();
				}
			}
		});

		disagreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();

				if (listener != null) {
					listener.onDisagree();
				}
			}
		});
	}

	private void updateView() {

		messageView.setText(message);
		SpannableStringBuilder builder = new SpannableStringBuilder();

		String userAgreement = "《用户协议》";
		String privacy = "《隐私政策》";

		String messageStart = "请您先阅读并了解";
		String messageEnd = "我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
		builder.append(messageStart);
		builder.append(userAgreement);
		builder.append("和");
		builder.append(privacy);
		builder.append(messageEnd);

		var agreementSpan = new ClickableSpan() {
			@Override
			public void onClick(View v) {
				PrivacyActivity.start(getContext(), 1);
			}
		};
		var privacySpan = new ClickableSpan() {
			@Override
			public void onClick(View v) {
				PrivacyActivity.start(getContext(), 0);
			}
		};

		// The spans cover the titles only, without the surrounding brackets
		builder.setSpan(
				agreementSpan,
				messageStart.length() + 1,
				messageStart.length() + userAgreement.length() - 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

		);
		builder.setSpan(
				privacySpan,
				messageStart.length() + userAgreement.length() + 2,
				messageStart.length() + userAgreement.length() + 1 + privacy.length() - 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		);
		messageView.setText(builder);

		ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
		builder.setSpan(
				new ForegroundColorSpan(Color.parseColor("#0000FF")),
				messageStart.length() + 1,
				messageStart.length() + userAgreement.length() - 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		);
		builder.setSpan(
				privacyColorSpan,
				messageStart.length() + userAgreement.length() + 2,
				messageStart.length() + userAgreement.length() + 1 + privacy.length() - 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		);

		messageView.setMovementMethod(LinkMovementMethod.getInstance());
		messageView.setText(builder);

		// Only the disagree button and the divider react to hideButtons; the agree button stays
		// visible.
		if (hideButtons) {
			divider.setVisibility(View.GONE);
			disagreeButton.setVisibility(View.GONE);
		} else {
			disagreeButton.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
		}
	}


	public interface PrivacyActionListener {
		void onAgree();

		void onDisagree();
	}

}
