package com.welvizo.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.welvizo.R;
import com.welvizo.app.BaseActivity;
import com.welvizo.feature.importantrecord.DialogSureEvent;

import javax.inject.Inject;

/**
 * Shows the matter for review before it is sent; the sure button posts DialogSureEvent.
 */
public class ReviewRecordFragment extends DialogFragment {

    private static final String KEY_DESCRIPTION = "description";

    @Inject
    Bus mBus;

    public static ReviewRecordFragment newInstance(String description) {
        ReviewRecordFragment fragment = new ReviewRecordFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DESCRIPTION, description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).inject(this);
        super.onCreate(savedInstanceState);
        // The layout carries its own title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reocrd_review_dialog, container, false);
        TextView description = (TextView) view.findViewById(R.id.des);
        Button sureBtn = (Button) view.findViewById(R.id.sure);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel);

        description.setText(getArguments().getString(KEY_DESCRIPTION));
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBus.post(new DialogSureEvent());
                dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
