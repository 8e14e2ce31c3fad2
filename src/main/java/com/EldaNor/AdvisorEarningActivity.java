/*
 * Collects an advisor's earning-projection inputs: two typed amounts and five choices picked from
 * spinners, prefilled from the values SessionManager already holds. onCreate wires the screen in a
 * fixed order. Initilization looks up the views and builds the option lists, then
 * GetValueinSession fills the text fields and attaches adapters with restored selections, and only
 * then are the click and selection listeners attached. Each spinner listener copies the chosen
 * string into a public var_ field. The submit handler checks the two typed fields, passes all
 * seven values to StoreAdvisorData and opens AdvisorDisplayEarningActivity. Back and the toolbar
 * home button both return to MainActivity and close this screen.
 */
package com.EldaNor;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.EldaNor.adapter.CustomSpinnerAdapter1;

import java.util.ArrayList;
import java.util.HashMap;

public class AdvisorEarningActivity extends AppCompatActivity {

    /**
     * The activity itself serves as the Context for SessionManager, the adapters, intents and
     * toasts; the initializer runs per instance, so this refers to the activity being created.
     */
    private Context context = this;
    private EditText Edt_NoOfPolicy, Edt_PolicyPerMonth;
    /**
     * Replaced in onCreate by the map SessionManager returns, so the empty map created here is not
     * read. GetValueinSession reads the keys noofpolicy, monthlyrs, nextyear, businesspremium,
     * firstyearcommission, secondandfirstcommission and remaningyear from it.
     */
    private HashMap<String, String> userDetails = new HashMap<String, String>();
    private CoordinatorLayout coordinatorLayout;
    private ImageView Btn_Submit;
    private Spinner Sp_ForTheNexYear, Sp_NewBusinessGrowat, Sp_FirstYearCommision, Sp_2and3yearcommision, Sp_RemaningYearCommission;
    /**
     * Each holds the string at its spinner's selected index. Only the selection listeners in
     * onCreate set them, so each stays null until its spinner reports a selection. These are the
     * values passed to StoreAdvisorData on submit.
     */
    public String var_nextyear, var_newbusinessgrowat, var_firstyearcommission, var_2and3yearcommission, var_remaningyearcommission;
    SessionManager sessionmanager;

    /**
     * Option lists behind the five spinners. Each is index-aligned with the adapter built from it,
     * so a spinner position maps straight to the string at that index. Initilization fills them
     * before GetValueinSession builds the adapters.
     */
    ArrayList<String> NEXTYEAR = new ArrayList<>();
    ArrayList<String> NEWBUSINESSGROWAT = new ArrayList<>();
    ArrayList<String> FIRSTYEARCOMMISSIOIN = new ArrayList<>();
    ArrayList<String> SECONDAND3YEARCOMMISSION = new ArrayList<>();
    ArrayList<String> REMANINGCOMMISSION = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_earning);

        // Allow any work on the main thread
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // If getSupportActionBar returns null, these calls throw, and the catch lets onCreate
        // carry on without the up arrow.
        try {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        coordinatorLayout = findViewById(R.id.coordinateLayout);
        sessionmanager = new SessionManager(context);
        userDetails = sessionmanager.getUserDetails();

        // Order matters here. Initilization must run first because GetValueinSession writes into
        // the views it looks up and builds adapters from the lists it fills. Reversed, those calls
        // would meet null views and empty lists.
        Initilization();
        GetValueinSession();

        Btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First check: the policy count must be non-empty and must not be one of the
                // literal strings 0, 00, 000 or 0000. Whole strings are compared, so only those
                // exact spellings are refused. The text is not parsed here and is stored as typed.
                if (!Edt_NoOfPolicy.getText().toString().equals("") && !Edt_NoOfPolicy.getText().toString().equals("0") && !Edt_NoOfPolicy.getText().toString().equals("00") && !Edt_NoOfPolicy.getText().toString().equals("000") && !Edt_NoOfPolicy.getText().toString().equals("0000")) {
                    int no;
                    // Any text that is not a plain int becomes 0 and then fails the range check
                    // below. That includes an empty field, 5,000 with a comma, and a number above
                    // Integer.MAX_VALUE.
                    try {
                        no = Integer.parseInt(Edt_PolicyPerMonth.getText().toString());
                    } catch (NumberFormatException e) {
                        no = 0;
                    }
                    // The accepted range is 5000 to 100000 inclusive. For example, 5000 and 100000
                    // pass, while 4999 and 100001 each reach the same toast, from different
                    // branches.
                    if (no >= 5000) {
                        if (no <= 100000) {
                            // Saves both typed strings exactly as entered, not the parsed int,
                            // together with the five current var_ selections, before leaving for
                            // the results screen.
                            sessionmanager.StoreAdvisorData(Edt_NoOfPolicy.getText().toString(), Edt_PolicyPerMonth.getText().toString(), var_nextyear, var_newbusinessgrowat, var_firstyearcommission, var_2and3yearcommission, var_remaningyearcommission);
                            Intent intent = new Intent(context, AdvisorDisplayEarningActivity.class);
                            startActivity(intent);
                            // Finishing after startActivity means this form is not left under the
                            // results screen in the task.
                            finish();
                        } else {
                            Toast.makeText(context, "Enter Policy per month rs. between 5000 to 100000 ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Enter Policy per month rs. between 5000 to 100000 ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Please Enter No of policy", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Sp_ForTheNexYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes NEXTYEAR directly because this spinner's adapter was built from
                // that same list in GetValueinSession. Position 0 yields "1" and position 29
                // yields "30".
                var_nextyear = NEXTYEAR.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_NewBusinessGrowat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same index mapping against NEWBUSINESSGROWAT: position 0 yields "0" and position
                // 50 yields "50".
                var_newbusinessgrowat = NEWBUSINESSGROWAT.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_FirstYearCommision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same mapping against FIRSTYEARCOMMISSIOIN, where a position equals its value.
                var_firstyearcommission = FIRSTYEARCOMMISSIOIN.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_2and3yearcommision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // In SECONDAND3YEARCOMMISSION a position is not its value: position 1 is "1",
                // position 2 is "1.5" and position 30 is "15.5".
                var_2and3yearcommission = SECONDAND3YEARCOMMISSION.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_RemaningYearCommission.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same mapping against REMANINGCOMMISSION, positions 0 to 10.
                var_remaningyearcommission = REMANINGCOMMISSION.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Looks up every view the rest of the class uses and refills the five option lists. It must
     * run before GetValueinSession and before any listener is attached.
     */
    private void Initilization() {
        Edt_NoOfPolicy = findViewById(R.id.edtnofosellpolicy);
        Edt_PolicyPerMonth = findViewById(R.id.edtpolicymonth);

        Sp_ForTheNexYear = findViewById(R.id.spfornextyear);
        Sp_NewBusinessGrowat = findViewById(R.id.spnewbusinessgrowat);
        Sp_FirstYearCommision = findViewById(R.id.spfirstyearcommision);
        Sp_2and3yearcommision = findViewById(R.id.sp2and3yearcommision);
        Sp_RemaningYearCommission = findViewById(R.id.spremaningyearcommsion);

        Btn_Submit = findViewById(R.id.imgsubmit);


        // Clearing before adding keeps each list at its fixed size if this method runs again.
        // NEXTYEAR ends with 30 entries, "1" to "30", with no "0".
        NEXTYEAR.clear();
        NEXTYEAR.add("1");
        NEXTYEAR.add("2");
        NEXTYEAR.add("3");
        NEXTYEAR.add("4");
        NEXTYEAR.add("5");
        NEXTYEAR.add("6");
        NEXTYEAR.add("7");
        NEXTYEAR.add("8");
        NEXTYEAR.add("9");
        NEXTYEAR.add("10");
        NEXTYEAR.add("11");
        NEXTYEAR.add("12");
        NEXTYEAR.add("13");
        NEXTYEAR.add("14");
        NEXTYEAR.add("15");
        NEXTYEAR.add("16");
        NEXTYEAR.add("17");
        NEXTYEAR.add("18");
        NEXTYEAR.add("19");
        NEXTYEAR.add("20");
        NEXTYEAR.add("21");
        NEXTYEAR.add("22");
        NEXTYEAR.add("23");
        NEXTYEAR.add("24");
        NEXTYEAR.add("25");
        NEXTYEAR.add("26");
        NEXTYEAR.add("27");
        NEXTYEAR.add("28");
        NEXTYEAR.add("29");
        NEXTYEAR.add("30");

        // 51 entries, "0" to "50", so each value's position equals its number.
        NEWBUSINESSGROWAT.clear();
        NEWBUSINESSGROWAT.add("0");
        NEWBUSINESSGROWAT.add("1");
        NEWBUSINESSGROWAT.add("2");
        NEWBUSINESSGROWAT.add("3");
        NEWBUSINESSGROWAT.add("4");
        NEWBUSINESSGROWAT.add("5");
        NEWBUSINESSGROWAT.add("6");
        NEWBUSINESSGROWAT.add("7");
        NEWBUSINESSGROWAT.add("8");
        NEWBUSINESSGROWAT.add("9");
        NEWBUSINESSGROWAT.add("10");
        NEWBUSINESSGROWAT.add("11");
        NEWBUSINESSGROWAT.add("12");
        NEWBUSINESSGROWAT.add("13");
        NEWBUSINESSGROWAT.add("14");
        NEWBUSINESSGROWAT.add("15");
        NEWBUSINESSGROWAT.add("16");
        NEWBUSINESSGROWAT.add("17");
        NEWBUSINESSGROWAT.add("18");
        NEWBUSINESSGROWAT.add("19");
        NEWBUSINESSGROWAT.add("20");
        NEWBUSINESSGROWAT.add("21");
        NEWBUSINESSGROWAT.add("22");
        NEWBUSINESSGROWAT.add("23");
        NEWBUSINESSGROWAT.add("24");
        NEWBUSINESSGROWAT.add("25");
        NEWBUSINESSGROWAT.add("26");
        NEWBUSINESSGROWAT.add("27");
        NEWBUSINESSGROWAT.add("28");
        NEWBUSINESSGROWAT.add("29");
        NEWBUSINESSGROWAT.add("30");
        NEWBUSINESSGROWAT.add("31");
        NEWBUSINESSGROWAT.add("32");
        NEWBUSINESSGROWAT.add("33");
        NEWBUSINESSGROWAT.add("34");
        NEWBUSINESSGROWAT.add("35");
        NEWBUSINESSGROWAT.add("36");
        NEWBUSINESSGROWAT.add("37");
        NEWBUSINESSGROWAT.add("38");
        NEWBUSINESSGROWAT.add("39");
        NEWBUSINESSGROWAT.add("40");
        NEWBUSINESSGROWAT.add("41");
        NEWBUSINESSGROWAT.add("42");
        NEWBUSINESSGROWAT.add("43");
        NEWBUSINESSGROWAT.add("44");
        NEWBUSINESSGROWAT.add("45");
        NEWBUSINESSGROWAT.add("46");
        NEWBUSINESSGROWAT.add("47");
        NEWBUSINESSGROWAT.add("48");
        NEWBUSINESSGROWAT.add("49");
        NEWBUSINESSGROWAT.add("50");

        // Also 51 entries, "0" to "50", with position equal to value.
        FIRSTYEARCOMMISSIOIN.clear();
        FIRSTYEARCOMMISSIOIN.add("0");
        FIRSTYEARCOMMISSIOIN.add("1");
        FIRSTYEARCOMMISSIOIN.add("2");
        FIRSTYEARCOMMISSIOIN.add("3");
        FIRSTYEARCOMMISSIOIN.add("4");
        FIRSTYEARCOMMISSIOIN.add("5");
        FIRSTYEARCOMMISSIOIN.add("6");
        FIRSTYEARCOMMISSIOIN.add("7");
        FIRSTYEARCOMMISSIOIN.add("8");
        FIRSTYEARCOMMISSIOIN.add("9");
        FIRSTYEARCOMMISSIOIN.add("10");
        FIRSTYEARCOMMISSIOIN.add("11");
        FIRSTYEARCOMMISSIOIN.add("12");
        FIRSTYEARCOMMISSIOIN.add("13");
        FIRSTYEARCOMMISSIOIN.add("14");
        FIRSTYEARCOMMISSIOIN.add("15");
        FIRSTYEARCOMMISSIOIN.add("16");
        FIRSTYEARCOMMISSIOIN.add("17");
        FIRSTYEARCOMMISSIOIN.add("18");
        FIRSTYEARCOMMISSIOIN.add("19");
        FIRSTYEARCOMMISSIOIN.add("20");
        FIRSTYEARCOMMISSIOIN.add("21");
        FIRSTYEARCOMMISSIOIN.add("22");
        FIRSTYEARCOMMISSIOIN.add("23");
        FIRSTYEARCOMMISSIOIN.add("24");
        FIRSTYEARCOMMISSIOIN.add("25");
        FIRSTYEARCOMMISSIOIN.add("26");
        FIRSTYEARCOMMISSIOIN.add("27");
        FIRSTYEARCOMMISSIOIN.add("28");
        FIRSTYEARCOMMISSIOIN.add("29");
        FIRSTYEARCOMMISSIOIN.add("30");
        FIRSTYEARCOMMISSIOIN.add("31");
        FIRSTYEARCOMMISSIOIN.add("32");
        FIRSTYEARCOMMISSIOIN.add("33");
        FIRSTYEARCOMMISSIOIN.add("34");
        FIRSTYEARCOMMISSIOIN.add("35");
        FIRSTYEARCOMMISSIOIN.add("36");
        FIRSTYEARCOMMISSIOIN.add("37");
        FIRSTYEARCOMMISSIOIN.add("38");
        FIRSTYEARCOMMISSIOIN.add("39");
        FIRSTYEARCOMMISSIOIN.add("40");
        FIRSTYEARCOMMISSIOIN.add("41");
        FIRSTYEARCOMMISSIOIN.add("42");
        FIRSTYEARCOMMISSIOIN.add("43");
        FIRSTYEARCOMMISSIOIN.add("44");
        FIRSTYEARCOMMISSIOIN.add("45");
        FIRSTYEARCOMMISSIOIN.add("46");
        FIRSTYEARCOMMISSIOIN.add("47");
        FIRSTYEARCOMMISSIOIN.add("48");
        FIRSTYEARCOMMISSIOIN.add("49");
        FIRSTYEARCOMMISSIOIN.add("50");

        // 31 entries: "0", then "1" to "15.5" in steps of 0.5, with no "0.5". After index 0, the
        // value at index i is (i + 1) / 2; for example, index 3 gives 2 and index 30 gives 15.5.
        SECONDAND3YEARCOMMISSION.clear();
        SECONDAND3YEARCOMMISSION.add("0");
        SECONDAND3YEARCOMMISSION.add("1");
        SECONDAND3YEARCOMMISSION.add("1.5");
        SECONDAND3YEARCOMMISSION.add("2");
        SECONDAND3YEARCOMMISSION.add("2.5");
        SECONDAND3YEARCOMMISSION.add("3");
        SECONDAND3YEARCOMMISSION.add("3.5");
        SECONDAND3YEARCOMMISSION.add("4");
        SECONDAND3YEARCOMMISSION.add("4.5");
        SECONDAND3YEARCOMMISSION.add("5");
        SECONDAND3YEARCOMMISSION.add("5.5");
        SECONDAND3YEARCOMMISSION.add("6");
        SECONDAND3YEARCOMMISSION.add("6.5");
        SECONDAND3YEARCOMMISSION.add("7");
        SECONDAND3YEARCOMMISSION.add("7.5");
        SECONDAND3YEARCOMMISSION.add("8");
        SECONDAND3YEARCOMMISSION.add("8.5");
        SECONDAND3YEARCOMMISSION.add("9");
        SECONDAND3YEARCOMMISSION.add("9.5");
        SECONDAND3YEARCOMMISSION.add("10");
        SECONDAND3YEARCOMMISSION.add("10.5");
        SECONDAND3YEARCOMMISSION.add("11");
        SECONDAND3YEARCOMMISSION.add("11.5");
        SECONDAND3YEARCOMMISSION.add("12");
        SECONDAND3YEARCOMMISSION.add("12.5");
        SECONDAND3YEARCOMMISSION.add("13");
        SECONDAND3YEARCOMMISSION.add("13.5");
        SECONDAND3YEARCOMMISSION.add("14");
        SECONDAND3YEARCOMMISSION.add("14.5");
        SECONDAND3YEARCOMMISSION.add("15");
        SECONDAND3YEARCOMMISSION.add("15.5");

        // 11 entries, "0" to "10".
        REMANINGCOMMISSION.clear();
        REMANINGCOMMISSION.add("0");
        REMANINGCOMMISSION.add("1");
        REMANINGCOMMISSION.add("2");
        REMANINGCOMMISSION.add("3");
        REMANINGCOMMISSION.add("4");
        REMANINGCOMMISSION.add("5");
        REMANINGCOMMISSION.add("6");
        REMANINGCOMMISSION.add("7");
        REMANINGCOMMISSION.add("8");
        REMANINGCOMMISSION.add("9");
        REMANINGCOMMISSION.add("10");

    }

    /**
     * Prefills the form from userDetails and gives each spinner an adapter over its list. Each
     * selection is restored by looking up the stored string with indexOf. The string must match a
     * list entry exactly, so "2.0" or " 2" does not find "2". A missing key gives null, which
     * matches no entry, and indexOf then returns -1.
     */
    private void GetValueinSession() {

        // A key missing from the map gives null, and setText(null) leaves the field empty.
        Edt_NoOfPolicy.setText(userDetails.get("noofpolicy"));
        Edt_PolicyPerMonth.setText(userDetails.get("monthlyrs"));

        CustomSpinnerAdapter1 customSpinnerAdapter = new CustomSpinnerAdapter1(context, NEXTYEAR);
        Sp_ForTheNexYear.setAdapter(customSpinnerAdapter);
        // The selection is made after setAdapter, so the index is looked up in the list the
        // adapter now shows.
        Sp_ForTheNexYear.setSelection(NEXTYEAR.indexOf(userDetails.get("nextyear")));

        CustomSpinnerAdapter1 customSpinnerAdapter1 = new CustomSpinnerAdapter1(context, NEWBUSINESSGROWAT);
        Sp_NewBusinessGrowat.setAdapter(customSpinnerAdapter1);
        // This spinner is restored from the businesspremium key; these key strings must match the
        // ones SessionManager stores.
        Sp_NewBusinessGrowat.setSelection(NEWBUSINESSGROWAT.indexOf(userDetails.get("businesspremium")));

        CustomSpinnerAdapter1 customSpinnerAdapter2 = new CustomSpinnerAdapter1(context, FIRSTYEARCOMMISSIOIN);
        Sp_FirstYearCommision.setAdapter(customSpinnerAdapter2);
        Sp_FirstYearCommision.setSelection(FIRSTYEARCOMMISSIOIN.indexOf(userDetails.get("firstyearcommission")));

        CustomSpinnerAdapter1 customSpinnerAdapter3 = new CustomSpinnerAdapter1(context, SECONDAND3YEARCOMMISSION);
        Sp_2and3yearcommision.setAdapter(customSpinnerAdapter3);
        // The 2-and-3-year spinner is restored from the secondandfirstcommission key. For example,
        // a stored "1.5" selects index 2.
        Sp_2and3yearcommision.setSelection(SECONDAND3YEARCOMMISSION.indexOf(userDetails.get("secondandfirstcommission")));

        CustomSpinnerAdapter1 customSpinnerAdapter4 = new CustomSpinnerAdapter1(context, REMANINGCOMMISSION);
        Sp_RemaningYearCommission.setAdapter(customSpinnerAdapter4);
        // The remaining-year spinner is restored from the remaningyear key, with values "0" to
        // "10".
        Sp_RemaningYearCommission.setSelection(REMANINGCOMMISSION.indexOf(userDetails.get("remaningyear")));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow opens MainActivity explicitly and closes this screen. The item is
        // still passed to super, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; MainActivity is then started explicitly, so Back
        // from this form leads to MainActivity.
        super.onBackPressed();
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
