/*
 * Lets the user enter or edit a linkage formula and hands it back to the calling screen as an
 * activity result. initView reads the optional "position" and "gongshi" extras, and a formula
 * switches the screen into edit mode. The three preset buttons fill the text box with templates.
 * OK wraps the trimmed text in JSON under "gongshi" and returns it together with the position as
 * "index".
 */
package com.jx.tianchents.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.R;
import com.jx.tianchents.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AddLinkageActivity extends BaseActivity {

    @BindView(R.id.et_formula)
    EditText etFormula;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_hints)
    TextView tvHints;
    /**
     * Passed through unchanged from the "position" extra to the "index" result extra, so the
     * caller knows which entry was edited; null if none was sent.
     */
    private String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_linkage);
        ButterKnife.bind(this);
        setTitle(R.string.activity_add_linkage);
        initView();
    }

    private void initView() {
        tvHint.setText(R.string.note_two);
        tvHints.setText(R.string.note_three);
        if (getIntent() != null) {
            position = getIntent().getStringExtra("position");
            // A non-empty formula marks edit mode: the title changes and the text box is
            // pre-filled.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("gongshi"))) {
                setTitle(R.string.activity_edit_linkage);
                etFormula.setText(getIntent().getStringExtra("gongshi"));
            }


        }
    }

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each preset replaces whatever the user had typed; it does not append to it.
            case R.id.btn_one:
                etFormula.setText("Y(01001*** 111)=(01001*** 102+01001*** 104)_2");
                break;
            case R.id.btn_two:
                etFormula.setText("Y(01001*** 111)=(01001*** 102)_2x(01001*** 104)_2");
                break;
            case R.id.btn_three:
                etFormula.setText("Y(01001*** 111)=(01001*** 102)_2+(01001*** 104)_2");
                break;
            case R.id.btn_ok:
                // Whitespace-only text counts as empty, so the screen stays open with a toast and
                // no result.
                if (TextUtils.isEmpty(etFormula.getText().toString().trim())) {
                    toastS(R.string.hint_formula);
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("gongshi", etFormula.getText().toString().trim());
                   // A result is set and the screen is finished only when the JSON put succeeds.
                   Intent intent = new Intent();
                   intent.putExtra("data",jsonObject.toString());
                   intent.putExtra("index",position);
                   setResult(Activity.RESULT_OK,intent);
                   finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
