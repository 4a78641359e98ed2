/*
 * Fragment for entering a cypher value and sending it over HTTP. A boolean argument decides
 * whether it shows only the description text or the input field and OK button. Pressing the
 * keyboard action or OK runs the same check-then-send path. It clears the keyboard and calls
 * FlexibleHttpClient.cypher only when the text is non-empty. A CypherResponseEvent then closes the
 * activity on success or shows the error message.
 */
package com.welvizo.feature.cypher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.BaseFragment;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.event.CypherResponseEvent;
import com.welvizo.util.KeyboardUtils;

import javax.inject.Inject;

/**
 * 特定称谓界面
 */

public class CypherFragment extends BaseFragment {

    @InjectView(R.id.cypher)
    EditText mCypher;
    @InjectView(R.id.okButton)
    Button okButton;
    @InjectView(R.id.des)
    TextView des;
    @Inject
    FlexibleHttpClient mHttpApi;

    /**
     * The flag travels in the arguments Bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static CypherFragment newInstance(boolean hasCypher) {
        CypherFragment fragment = new CypherFragment();
        Bundle args = new Bundle();
        args.putBoolean("hasCypher", hasCypher);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("特定称谓");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cypher_fragment, container, false);
        ButterKnife.inject(this, view);
        // true shows the description alone. false hides it and shows the input field and OK
        // button, so the value can only be sent in the false case.
        boolean hasCypher = getArguments().getBoolean("hasCypher");
        if(hasCypher) {
            des.setVisibility(View.VISIBLE);
            mCypher.setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
        }else{
            des.setVisibility(View.GONE);
            mCypher.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.VISIBLE);
        }
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @OnEditorAction(R.id.cypher)
    public boolean onEditorAction() {
        sendCypherRequest();
        // Always returns true, so the editor action counts as handled even when validation fails
        // and nothing is sent.
        return true;
    }

    @OnClick(R.id.okButton)
    public void onOKClicked() {
        sendCypherRequest();
    }

    /**
     * The keyboard is hidden only when the request is actually sent. An empty field leaves it open
     * with focus returned to the input.
     */
    private void sendCypherRequest() {
        String cypher = mCypher.getText().toString();
        if (verify(cypher)) {
            KeyboardUtils.hideKeyboard(getActivity());
            mHttpApi.cypher(cypher,true);

        }
    }

    /**
     * Otto calls this for each CypherResponseEvent posted on a bus this fragment is registered
     * with. The loading dialog is hidden on both outcomes.
     */
    @Subscribe
    public void onCypherResponseEvent(CypherResponseEvent event) {
        hideLoadingDialog();
        if (event.isSuccess()) {
            getActivity().finish();
        } else {
            showToast(event.getErrorMessage());
        }
    }

    /**
     * Only emptiness is checked. A string of spaces passes.
     */
    private boolean verify(String cypher) {
        boolean validationSuccess = true;

        if (TextUtils.isEmpty(cypher)) {
            showToast("特定称谓不能为空");
            mCypher.requestFocus();
            validationSuccess = false;
        }

        return validationSuccess;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bound views are released here, after the base class has finished its own teardown.
        ButterKnife.reset(this);
    }
}
