/*
 * Report screen: builds one radio button per problem name, forwards the chosen problem and the
 * extra text to the presenter, and lets it send. The presenter is built in onCreate with a
 * permission module tied to the activity, and the fragment serves as its view. The loading state
 * is shown only by disabling the send button.
 */
package com.david.worldtourist.report.presentation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.david.worldtourist.R;
import com.david.worldtourist.common.presentation.boundary.FragmentView;
import com.david.worldtourist.message.presentation.view.ReviewsFragment;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;
import com.david.worldtourist.report.di.components.DaggerReportComponent;
import com.david.worldtourist.report.domain.model.ReportFilter;
import com.david.worldtourist.report.presentation.boundary.ReportPresenter;

public class ReportFragment extends ReviewsFragment {

    private ReportPresenter<FragmentView> presenter;
    private RadioGroup problems;
    private EditText extraInformation;
    private Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = DaggerReportComponent.builder()
                .applicationComponent(applicationComponent())
                .permissionControllerModule(new PermissionControllerModule(getActivity()))
                .build()
                .getReportPresenter();
        presenter.setView(this);
        start(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        problems = view.findViewById(R.id.report_problems);
        extraInformation = view.findViewById(R.id.report_extra_information);
        sendButton = view.findViewById(R.id.report_send_button);
        initializeViewComponents();
        initializeViewListeners();
        return view;
    }

    @Override
    public void initializeViewComponents() {
        String[] names = getResources().getStringArray(R.array.report_problems);
        // Ids start at 1, and the checked-change listener uses the id as an index into
        // ReportFilter.values(); e.g. with three names the buttons get ids 1, 2 and 3 and pick
        // values()[1], values()[2] and values()[3], so report_problems must follow the enum's
        // order from its second constant on.
        for (int i = 1; i <= names.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i);
            button.setText(names[i - 1]);
            problems.addView(button);
        }
    }

    @Override
    public void initializeViewListeners() {
        problems.setOnCheckedChangeListener((group, checkedId) -> presenter.setReportedProblem(
                ReportFilter.values()[checkedId]));
        sendButton.setOnClickListener(v -> {
            // The extra text is read at click time, so the report carries what the field holds
            // when sent; the presenter ignores it if no report was loaded.
            presenter.setExtraInformation(extraInformation.getText().toString());
            presenter.sendReport();
        });
    }

    @Override
    public void showLoadingBar() {
        // Disabling the button stops a second send from starting while one is in flight;
        // hideLoadingBar turns it back on after a failure.
        sendButton.setEnabled(false);
    }

    @Override
    public void hideLoadingBar() {
        sendButton.setEnabled(true);
    }
}
