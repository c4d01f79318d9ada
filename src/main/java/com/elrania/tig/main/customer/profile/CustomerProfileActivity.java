/*
 * Shows the stored customer's first name, last name, email and phone as read-only text. The
 * toolbar's back icon closes the screen, and the edit button opens CustomerEditProfileActivity.
 * The views are bound in onCreate, and the values are reloaded from shared preferences in each
 * onResume, so edits saved on the other screen appear on return.
 */
package com.elrania.tig.main.customer.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrania.tig.R;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.response.common.userdata.UserData;

public class CustomerProfileActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_button)
    ImageButton editButton;
    @BindView(R.id.first_name)
    TextView firstNameView;
    @BindView(R.id.last_name)
    TextView lastNameView;
    @BindView(R.id.email)
    TextView emailView;
    @BindView(R.id.phone_number)
    TextView phoneNumberView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_profile);
        // Must follow setContentView so the views exist, and must precede the toolbar calls, which
        // need the bound fields.
        ButterKnife.bind(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.profile));
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(),
                R.drawable.back_icon, null));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Read on every return, so the values saved by the edit screen show here too.
    @Override
    protected void onResume() {
        super.onResume();
        UserData userData = SharedPreference.getUserPreferenceData(getApplicationContext(),
                "user_data_shared_pref");

        // With no stored record the text views keep what they last showed, which is empty on first
        // display.
        if (userData != null){
            setCustomerProfile(userData);
        }
    }

    private void setCustomerProfile(UserData userData) {
        firstNameView.setText(userData.getFirstName());
        lastNameView.setText(userData.getLastName());
        emailView.setText(userData.getEmail());
        phoneNumberView.setText(userData.getMobile());
    }


    @OnClick(R.id.edit_button)
    public void editProfile() {
        // This screen stays below the edit screen; after a save, the edit screen starts a new
        // profile screen itself.
        startActivity(new Intent(this, CustomerEditProfileActivity.class));
        // Called right after startActivity to set the animation for this switch.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
