/*
 * Shows a projection screen that compares a guaranteed maturity amount with growth figures
 * computed at five user-set annual rates. onCreate binds the views, fills them and the six term
 * spinners from the session's stored details, and computes once. After that, the spinner listeners
 * only record choices into the var_ strings. SetArrayListValue parses the fields, builds per-rate
 * tables of yearly growth factors and their running sums over 60 years, combines them with the
 * third premium and its paying and policy terms, and writes rounded results back into the views.
 * The calculate menu item checks the five rates, recomputes, and then stores every input through
 * SessionManager.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.EldaNor.adapter.CustomSpinnerAdapter1;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps every input twice: as view text and as parsed double fields. The var_ strings carry the
 * spinner choices from one recalculation to the next.
 */
public class CapitalEarningActivity extends AppCompatActivity {
    /**
     * The activity itself, used as the Context for the session, the adapters, the intents and the
     * toasts.
     */
    private Context context = this;


    private CoordinatorLayout coordinatorLayout;
    /**
     * Created in onCreate; it supplies the stored details at start and receives all inputs after a
     * calculation whose rates all pass their checks.
     */
    SessionManager sessionmanager;
    /**
     * Starts empty and is replaced in onCreate by the session's map; its keys are read by SetData
     * and by onCreate to seed the var_ strings.
     */
    private HashMap<String, String> userDetails = new HashMap<String, String>();

    /**
     * Nine input fields: three annual premiums, five return rates in percent, and the guaranteed
     * maturity amount. SetArrayListValue overwrites their text with reformatted values after each
     * run.
     */
    private EditText Edt_1Annual_Premium, Edt_2Annual_Premium, Edt_3Annual_Premium, Edt_Annual_RiskFree_Rate, Edt_Ppt_Return_Rate,
            Edt_Policy_Term_Return_Rate, Edt_Premium_Return_Rate, Edt_Gaurantee_Return_Rate, Edt_1Gaurantee;

    /**
     * Paying-term and policy-term pickers for each of the three premiums; their entries come from
     * the string lists filled in SetData.
     */
    private Spinner Sp_1PPt, Sp_2PPt, Sp_3PPt, Sp_1Policy_Term, Sp_2Policy_Term, Sp_3Policy_Term;

    /**
     * Output-only views that SetArrayListValue fills with rounded amounts and two-decimal crore
     * figures.
     */
    private TextView Tv_Total_Pay_Annual, Tv_Annual_Non_Gauranteed, Tv_Annual_Maturity_Gauranteed, Tv_Annual_Maturity_Amount_Total, Tv_Annual_Total_Crore,
            Tv_Ppt_Non_Gauranteed, Tv_Ppt_Maturity_Gauranteed, Tv_Ppt_Maturity_Amount_Total, Tv_Ppt_Total_Crore, Tv_policy_Term_Total_Crore,
            Tv_1_Premiumi_Pay, Tv_2_Premiumi_Pay, Tv_3_Premiumi_Pay, Tv_Premiumi_pay_outlay, Tv_Premium_Non_Gauranteed, Tv_Premium_Maturity_Gauranteed, Tv_Premium_Maturity_Amount_Total,
            Tv_Premium_Total_Crore, Tv_Gaurantee_Outlay, Tv_Gaurantee_Non_Gauranteed, Tv_Gaurantee_Maturity_Gauranteed,
            Tv_Gaurantee_Maturity_Amount_Total, Tv_Gaurantee_Total_Crore, Tv_Policy_Term_Non_Gauranteed, Tv_Policy_Term_Maturity_Gauranteed,
            Tv_Policy_Term_Maturity_Amount_Total;

    /**
     * Parsed inputs from the latest SetArrayListValue run; the rates here are percentages, such as
     * 8 for 8%.
     */
    private double tempKaspPremium, tempKaspPpt, tempKaspTerm, tempReturn1, tempReturn2, tempReturn3, tempReturn4, tempReturn5, tempKaspGauranteeMaturity;
    /**
     * The tempReturnNet fields hold 1 + rate/100 for the five rates, so 8 becomes 1.08.
     * tempKotalPlatinumPremium with tempPremiumTermPpt and tempPolicyTerm is the one
     * premium-and-term set that drives every growth figure.
     */
    private double tempPremiumTermLife, tempPptTermLife, tempKotalPlatinumPremium, tempPremiumTermPpt, tempPolicyTerm, tempReturnNet1, tempReturnNet2, tempReturnNet3, tempReturnNet4, tempReturnNet5;

    /**
     * Current spinner selections as strings, parsed on each run. var_termplanpolicy is assigned
     * only by its spinner's listener, not from the stored details.
     */
    private String var_kaspppt,var_termplanppt,var_kotakppt,var_kasppolicy,var_termplanpolicy,var_kotakunitpolicy;
    private double tempyear;

    /**
     * Holds the years 1 to 60 after SetArrayListValue, so the entry at index k is k + 1; the
     * lookups scan it to turn a year into a list index.
     */
    ArrayList<Double> YEAR_LIST = new ArrayList<>();
    /**
     * Filled by SetArrayListValue with 60 entries, like the four pairs below: index k holds
     * net^(k+1) for the pair's rate, and the TOTAL list holds the sum of entries 0 to k. Pairs map
     * to rates in order: ANNUALPREMIUM to rate 1, PREMIUMPPT to 2, POLICYTERM to 3, PREMIUMPAY to
     * 4, GURANTEEMATURITY to 5.
     */
    ArrayList<Double> ANNUALPREMIUM_LIST = new ArrayList<>();
    ArrayList<Double> ANNUALPREMIUMTOTAL_LIST = new ArrayList<>();

    ArrayList<Double> PREMIUMPPT_LIST = new ArrayList<>();
    ArrayList<Double> PREMIUMPPTTOTAL_LIST = new ArrayList<>();

    ArrayList<Double> POLICYTERM_LIST = new ArrayList<>();
    ArrayList<Double> POLICYTERMTOTAL_LIST = new ArrayList<>();

    ArrayList<Double> PREMIUMPAY_LIST = new ArrayList<>();
    ArrayList<Double> PREMIUMPAYTOTAL_LIST = new ArrayList<>();


    ArrayList<Double> GURANTEEMATURITY_LIST = new ArrayList<>();
    ArrayList<Double> GURANTEEMATURITYTOTAL_LIST = new ArrayList<>();

    /**
     * Entry strings behind the three paying-term spinners; a spinner position is an index into its
     * list, so these lists must keep the adapters' order.
     */
    ArrayList<String> KASPPPT_LIST = new ArrayList<>();
    ArrayList<String> TERMPLANPPT_LIST = new ArrayList<>();
    ArrayList<String> KOTAKPPT_LIST = new ArrayList<>();

    /**
     * Entry strings for the three policy-term spinners; they start at 0, so an entry's index
     * equals its value.
     */
    ArrayList<String> KASPPOLICY_LIST = new ArrayList<>();
    ArrayList<String> TERMPLANPOLICY_LIST = new ArrayList<>();
    ArrayList<String> KOTAKUNITPOLICY_LIST = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_earning);

        // Permits every operation on this thread, so disk or network access on the main thread is
        // not flagged by StrictMode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        coordinatorLayout = findViewById(R.id.coordinateLayout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            // getSupportActionBar can return null; any exception from these three calls is printed
            // and the screen carries on without the Up arrow settings.
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sessionmanager = new SessionManager(context);

        // Every later lookup reads this map; a key absent from it gives null.
        userDetails = sessionmanager.getUserDetails();

        // Order matters: Initilization must bind the views before SetData writes to them, and
        // SetData must fill the fields before SetArrayListValue parses them.
        Initilization();
        SetData();

        // Seeded from the same keys SetData uses to preselect the spinners, so the first
        // computation matches what the spinners show.
        var_kaspppt = userDetails.get("cgkaspppt");
        var_termplanppt = userDetails.get("ppttermplanlife");
        var_kotakppt = userDetails.get("cgpremiumppt");

        var_kasppolicy = userDetails.get("cgkaspterm");
        var_kotakunitpolicy = userDetails.get("cgpolicyterm");

        // First computation, run before any listener is attached, so the initial figures come from
        // the stored values alone.
        SetArrayListValue();


        // Each listener below only copies the chosen entry string into its var_ field; figures
        // change only when the calculate item passes its checks.
        Sp_1PPt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is "5" here, as this list runs from 5 to 40.
                var_kaspppt = KASPPPT_LIST.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_2PPt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position maps into the 5 to 60 list, so position 5 gives "10".
                var_termplanppt = TERMPLANPPT_LIST.get(position);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_3PPt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same 5 to 60 mapping; this value becomes tempPremiumTermPpt, the paying term
                // used by all five growth figures.
                var_kotakppt = KOTAKPPT_LIST.get(position);



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_1Policy_Term.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // This list starts at 0, so the position and the chosen value are equal.
                var_kasppolicy = KASPPOLICY_LIST.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_2Policy_Term.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The only place var_termplanpolicy receives a value.
                var_termplanpolicy = TERMPLANPOLICY_LIST.get(position);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_3Policy_Term.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // This value becomes tempPolicyTerm; with the third paying term it decides which
                // branch each growth block takes.
                var_kotakunitpolicy = KOTAKUNITPOLICY_LIST.get(position);



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Binds every input and output view; all other methods dereference these fields, so this has
     * to run first.
     */
    private void Initilization() {

        Edt_1Annual_Premium = findViewById(R.id.edt1annualpremium);
        Edt_2Annual_Premium = findViewById(R.id.edt2annualpremium);
        Edt_3Annual_Premium = findViewById(R.id.edt3annualpremium);
        Tv_Total_Pay_Annual = findViewById(R.id.edtannualpay);
        Edt_Annual_RiskFree_Rate = findViewById(R.id.edtriskfreerate);
        Tv_Annual_Non_Gauranteed = findViewById(R.id.tvannualnongauranteed);
        Tv_Annual_Maturity_Gauranteed = findViewById(R.id.tvannualmaturitygauranteed);
        Tv_Annual_Maturity_Amount_Total = findViewById(R.id.tvannualmaturityamountget);
        Tv_Annual_Total_Crore = findViewById(R.id.tvannualcrore);

        Sp_1PPt = findViewById(R.id.edt1ppt);
        Sp_2PPt = findViewById(R.id.edt2ppt);
        Sp_3PPt = findViewById(R.id.edt3ppt);
        Edt_Ppt_Return_Rate = findViewById(R.id.edtpptreturnrate);
        Tv_Ppt_Non_Gauranteed = findViewById(R.id.tvpptnongauranteed);
        Tv_Ppt_Maturity_Gauranteed = findViewById(R.id.tvpptmaturitygauranteed);
        Tv_Ppt_Maturity_Amount_Total = findViewById(R.id.tvpptmaturityamountget);
        Tv_Ppt_Total_Crore = findViewById(R.id.tvpptcrore);

        Sp_1Policy_Term = findViewById(R.id.edt1policyterm);
        Sp_2Policy_Term = findViewById(R.id.edt2policyterm);
        Sp_3Policy_Term = findViewById(R.id.edt3policyterm);
        Edt_Policy_Term_Return_Rate = findViewById(R.id.edtpolicytermreturnrate);
        Tv_Policy_Term_Non_Gauranteed = findViewById(R.id.tvpolicytermnongauranteed);
        Tv_Policy_Term_Maturity_Gauranteed = findViewById(R.id.tcpolicytermmaturitygauranteed);
        Tv_Policy_Term_Maturity_Amount_Total = findViewById(R.id.tvpolicytermaturityamount);
        Tv_policy_Term_Total_Crore = findViewById(R.id.tvpolicytermcrore);

        Tv_1_Premiumi_Pay = findViewById(R.id.tv1premiumipay);
        Tv_2_Premiumi_Pay = findViewById(R.id.tv2premiumipay);
        Tv_3_Premiumi_Pay = findViewById(R.id.tv3premiumipay);
        Tv_Premiumi_pay_outlay = findViewById(R.id.tvoutlaypremium);
        Edt_Premium_Return_Rate = findViewById(R.id.edtpremiumreturnrate);
        Tv_Premium_Non_Gauranteed = findViewById(R.id.tvprmiumnongauranteed);
        Tv_Premium_Maturity_Gauranteed = findViewById(R.id.tcpremiummaturitygauranteed);
        Tv_Premium_Maturity_Amount_Total = findViewById(R.id.tvpremiummaturityamount);
        Tv_Premium_Total_Crore = findViewById(R.id.tvpremiumcrore);


        Edt_1Gaurantee = findViewById(R.id.edt1gaurantee);
        Tv_Gaurantee_Outlay = findViewById(R.id.tvgauranteeoutlay);
        Edt_Gaurantee_Return_Rate = findViewById(R.id.edtgauranteereturnrate);
        Tv_Gaurantee_Non_Gauranteed = findViewById(R.id.tvgauranteenongauranteed);
        Tv_Gaurantee_Maturity_Gauranteed = findViewById(R.id.tvgauranteematuritygauranteed);
        Tv_Gaurantee_Maturity_Amount_Total = findViewById(R.id.tvgauranteematurityamount);
        Tv_Gaurantee_Total_Crore = findViewById(R.id.tvgauranteecrore);

    }

    /**
     * Copies stored inputs into the fields, then builds the six spinners and preselects each from
     * its stored value.
     */
    private void SetData() {


        // A key missing from the map passes null here, leaving the field without a number for the
        // later parse.
        Edt_1Annual_Premium.setText(userDetails.get("cgkasppremium"));
        Edt_2Annual_Premium.setText(userDetails.get("termplanlife"));
        Edt_3Annual_Premium.setText(userDetails.get("cgkotakplatiniumpremium"));
        Edt_Annual_RiskFree_Rate.setText(userDetails.get("return1"));
        Edt_Ppt_Return_Rate.setText(userDetails.get("return2"));
        Edt_Policy_Term_Return_Rate.setText(userDetails.get("return3"));
        Edt_Premium_Return_Rate.setText(userDetails.get("return4"));
        Edt_Gaurantee_Return_Rate.setText(userDetails.get("return5"));
        Edt_1Gaurantee.setText(userDetails.get("cgkaspgauranteematurity"));


        // Cleared first so that a repeat call does not append a second run of entries.
        KASPPPT_LIST.clear();
        // Adds "5" through "40", 36 entries.
        for (int i = 5; i <=40; i++) {
            KASPPPT_LIST.add("" + i);
        }

        CustomSpinnerAdapter1 customSpinnerAdapter = new CustomSpinnerAdapter1(context,KASPPPT_LIST);
        Sp_1PPt.setAdapter(customSpinnerAdapter);
        // indexOf matches the stored string exactly, so "10" selects index 5; a missing or
        // differently formatted value such as "10.0" gives -1.
        Sp_1PPt.setSelection(KASPPPT_LIST.indexOf(userDetails.get("cgkaspppt")));

        TERMPLANPPT_LIST.clear();
        // Adds "5" through "60", 56 entries.
        for (int i = 5; i <=60; i++) {
            TERMPLANPPT_LIST.add("" + i);
        }

        CustomSpinnerAdapter1 customSpinnerAdapter1 = new CustomSpinnerAdapter1(context,TERMPLANPPT_LIST);
        Sp_2PPt.setAdapter(customSpinnerAdapter1);
        Sp_2PPt.setSelection(TERMPLANPPT_LIST.indexOf(userDetails.get("ppttermplanlife")));

        KOTAKPPT_LIST.clear();
        for (int i = 5; i <=60; i++) {
            KOTAKPPT_LIST.add("" + i);
        }

        CustomSpinnerAdapter1 customSpinnerAdapter2 = new CustomSpinnerAdapter1(context,KOTAKPPT_LIST);
        Sp_3PPt.setAdapter(customSpinnerAdapter2);
        Sp_3PPt.setSelection(KOTAKPPT_LIST.indexOf(userDetails.get("cgpremiumppt")));

        KASPPOLICY_LIST.clear();
        // Adds "0" through "40", 41 entries, so index equals value.
        for (int i = 0; i <=40; i++) {
            KASPPOLICY_LIST.add("" + i);
        }

        CustomSpinnerAdapter1 customSpinnerAdapter3 = new CustomSpinnerAdapter1(context,KASPPOLICY_LIST);
        Sp_1Policy_Term.setAdapter(customSpinnerAdapter3);
        Sp_1Policy_Term.setSelection(KASPPOLICY_LIST.indexOf(userDetails.get("cgkaspterm")));


        TERMPLANPOLICY_LIST.clear();
        for (int i = 0; i <=60; i++) {
            TERMPLANPOLICY_LIST.add("" + i);
        }

        CustomSpinnerAdapter1 customSpinnerAdapter4 = new CustomSpinnerAdapter1(context,TERMPLANPOLICY_LIST);
        Sp_2Policy_Term.setAdapter(customSpinnerAdapter4);
        // Reads key "termplanpolicy", which onCreate does not copy into var_termplanpolicy.
        Sp_2Policy_Term.setSelection(TERMPLANPOLICY_LIST.indexOf(userDetails.get("termplanpolicy")));


        KOTAKUNITPOLICY_LIST.clear();
        for (int i = 0; i <=60; i++) {
            KOTAKUNITPOLICY_LIST.add("" + i);
        }

        CustomSpinnerAdapter1 customSpinnerAdapter5 = new CustomSpinnerAdapter1(context,KOTAKUNITPOLICY_LIST);
        Sp_3Policy_Term.setAdapter(customSpinnerAdapter5);
        // Key "cgpolicyterm" also seeds var_kotakunitpolicy in onCreate.
        Sp_3Policy_Term.setSelection(KOTAKUNITPOLICY_LIST.indexOf(userDetails.get("cgpolicyterm")));

    }


    /**
     * Recomputes every figure from the current fields and var_ strings, then rewrites the inputs
     * and fills all outputs. Each text parsed here must be numeric: Double.parseDouble throws
     * NumberFormatException for other text and NullPointerException for a null string.
     */
    private void SetArrayListValue() {

        tempKaspPremium = Double.parseDouble(Edt_1Annual_Premium.getText().toString());
        tempKaspPpt = Double.parseDouble(var_kaspppt);
        tempKaspTerm = Double.parseDouble(var_kasppolicy);
        tempKaspGauranteeMaturity = Double.parseDouble(Edt_1Gaurantee.getText().toString());

        tempKotalPlatinumPremium = Double.parseDouble(Edt_3Annual_Premium.getText().toString());
        // These three values, not the other two premiums' terms, feed all five growth calculations
        // below.
        tempPremiumTermPpt = Double.parseDouble(var_kotakppt);
        tempPolicyTerm = Double.parseDouble(var_kotakunitpolicy);


        tempReturn1 = Double.parseDouble(Edt_Annual_RiskFree_Rate.getText().toString());
        tempReturn2 = Double.parseDouble(Edt_Ppt_Return_Rate.getText().toString());
        tempReturn3 = Double.parseDouble(Edt_Policy_Term_Return_Rate.getText().toString());
        tempReturn4 = Double.parseDouble(Edt_Premium_Return_Rate.getText().toString());
        tempReturn5 = Double.parseDouble(Edt_Gaurantee_Return_Rate.getText().toString());


        // The second premium and its paying term are used only in the outlay figures.
        tempPremiumTermLife = Double.parseDouble(Edt_2Annual_Premium.getText().toString());
        tempPptTermLife = Double.parseDouble(var_termplanppt);



        // Growth factor per year; a rate of 8 gives 1.08, and a rate of 0 gives 1, leaving amounts
        // unchanged.
        tempReturnNet1 = 1 + (tempReturn1 / 100);
        tempReturnNet2 = 1 + (tempReturn2 / 100);
        tempReturnNet3 = 1 + (tempReturn3 / 100);
        tempReturnNet4 = 1 + (tempReturn4 / 100);
        tempReturnNet5 = 1 + (tempReturn5 / 100);


        // All eleven lists are rebuilt from empty; without this, each run would append another 60
        // entries and the index lookups would read old values.
        YEAR_LIST.clear();
        ANNUALPREMIUM_LIST.clear();
        ANNUALPREMIUMTOTAL_LIST.clear();
        PREMIUMPPT_LIST.clear();
        PREMIUMPPTTOTAL_LIST.clear();
        POLICYTERM_LIST.clear();
        POLICYTERMTOTAL_LIST.clear();
        PREMIUMPAY_LIST.clear();
        PREMIUMPAYTOTAL_LIST.clear();
        GURANTEEMATURITY_LIST.clear();
        GURANTEEMATURITYTOTAL_LIST.clear();

        // For each return rate: growth factor per year and the running sum of those factors
        for (int i = 1; i <= 60; i++) {
            // Year i sits at index i − 1.
            YEAR_LIST.add(Double.valueOf(i));

            // The i == 1 branch gives the same value the general branch would, since net^1 is net.
            if (i == 1) {
                ANNUALPREMIUM_LIST.add(tempReturnNet1);
            } else {
                double nn = 1;
                // Multiplies net into 1 i times, so for rate 8 and i = 2 this adds 1.08 × 1.08 =
                // 1.1664.
                for (int j = 1; j <= i; j++) {
                    nn = nn * tempReturnNet1;
                }
                ANNUALPREMIUM_LIST.add(nn);
            }

            if (i == 1) {
                ANNUALPREMIUMTOTAL_LIST.add(tempReturnNet1);
            } else {
                // Sums the whole list, including the entry just added, so index 1 with rate 8
                // holds 1.08 + 1.1664 = 2.2464.
                double nn = 0;
                for (int j = 0; j < ANNUALPREMIUM_LIST.size(); j++) {
                    nn = nn + ANNUALPREMIUM_LIST.get(j);
                }
                ANNUALPREMIUMTOTAL_LIST.add(nn);
            }


            // Same two steps for rate 2, and below for rates 3, 4 and 5.
            if (i == 1) {
                PREMIUMPPT_LIST.add(tempReturnNet2);
            } else {
                double nn = 1;
                for (int j = 1; j <= i; j++) {
                    nn = nn * tempReturnNet2;
                }
                PREMIUMPPT_LIST.add(nn);
            }

            if (i == 1) {
                PREMIUMPPTTOTAL_LIST.add(tempReturnNet2);
            } else {
                double nn = 0;
                for (int j = 0; j < PREMIUMPPT_LIST.size(); j++) {
                    nn = nn + PREMIUMPPT_LIST.get(j);
                }
                PREMIUMPPTTOTAL_LIST.add(nn);
            }

            if (i == 1) {
                POLICYTERM_LIST.add(tempReturnNet3);
            } else {
                double nn = 1;
                for (int j = 1; j <= i; j++) {
                    nn = nn * tempReturnNet3;
                }
                POLICYTERM_LIST.add(nn);
            }

            if (i == 1) {
                POLICYTERMTOTAL_LIST.add(tempReturnNet3);
            } else {
                double nn = 0;
                for (int j = 0; j < POLICYTERM_LIST.size(); j++) {
                    nn = nn + POLICYTERM_LIST.get(j);
                }
                POLICYTERMTOTAL_LIST.add(nn);
            }

            if (i == 1) {
                PREMIUMPAY_LIST.add(tempReturnNet4);
            } else {
                double nn = 1;
                for (int j = 1; j <= i; j++) {
                    nn = nn * tempReturnNet4;
                }
                PREMIUMPAY_LIST.add(nn);
            }

            if (i == 1) {
                PREMIUMPAYTOTAL_LIST.add(tempReturnNet4);
            } else {
                double nn = 0;
                for (int j = 0; j < PREMIUMPAY_LIST.size(); j++) {
                    nn = nn + PREMIUMPAY_LIST.get(j);
                }
                PREMIUMPAYTOTAL_LIST.add(nn);
            }

            if (i == 1) {
                GURANTEEMATURITY_LIST.add(tempReturnNet5);
            } else {
                double nn = 1;
                for (int j = 1; j <= i; j++) {
                    nn = nn * tempReturnNet5;
                }
                GURANTEEMATURITY_LIST.add(nn);
            }
            if (i == 1) {
                GURANTEEMATURITYTOTAL_LIST.add(tempReturnNet5);
            } else {
                double nn = 0;
                for (int j = 0; j < GURANTEEMATURITY_LIST.size(); j++) {
                    nn = nn + GURANTEEMATURITY_LIST.get(j);
                }
                GURANTEEMATURITYTOTAL_LIST.add(nn);
            }

        }


        // Each group of three serves one rate: the matched year index, the factor read at that
        // index, and the resulting amount.
        double PremiumTerm_Pretium_Year = 0;
        double PremiumTerm_PretiumDeposite_Total = 0;
        double PremiumTerm_Pretium_Grand_Total = 0;

        double PremiumTerm_PPT_Year=0;
        double PremiumTerm_PPT_Deposite_Total=0;
        double PremiumTerm_PPT_Grand_Total=0;

        double PremiumTerm_Policy_Year=0;
        double PremiumTerm_Policy_Deposite_Total=0;
        double PremiumTerm_Policy_Grand_Total=0;

        double PremiumTerm_Premium_Pay_Year=0;
        double PremiumTerm_Premium_Pay_Deposite_Total=0;
        double PremiumTerm_Premium_Pay_Grand_Total=0;

        double PremiumTerm_Interest_Year=0;
        double PremiumTerm_Interest_Deposite_Total=0;
        double PremiumTerm_Interest_Grand_Total=0;


        // Equal terms mean no years remain after paying ends, so the amount is the accumulated sum
        // alone; otherwise it is then grown for the remaining years.
        if(tempPremiumTermPpt==tempPolicyTerm){

            // Finds index ppt − 1; a paying term of 10 gives 9. With no match among 1 to 60, the
            // index stays 0.
            for( int i=0;i<YEAR_LIST.size();i++){

                if(tempPremiumTermPpt==YEAR_LIST.get(i)){

                    PremiumTerm_Pretium_Year = i ;

                }
            }

            for( int j=0;j<ANNUALPREMIUMTOTAL_LIST.size();j++){

                if(PremiumTerm_Pretium_Year==j){

                    // Reads the sum net^1 + … + net^ppt; for rate 8 and ppt 10 that is about
                    // 15.6455.
                    PremiumTerm_PretiumDeposite_Total =ANNUALPREMIUMTOTAL_LIST.get(j);

                }
            }

            // Scales the summed factor by the third premium; 15.6455 × 100000 ≈ 1,564,549.
            PremiumTerm_Pretium_Grand_Total = PremiumTerm_PretiumDeposite_Total*tempKotalPlatinumPremium;

        }else{

            for( int i=0;i<YEAR_LIST.size();i++){

                if(tempPremiumTermPpt==YEAR_LIST.get(i)){

                    PremiumTerm_Pretium_Year = i ;

                }
            }

            for( int j=0;j<ANNUALPREMIUMTOTAL_LIST.size();j++){

                if(PremiumTerm_Pretium_Year==j){

                    PremiumTerm_PretiumDeposite_Total =ANNUALPREMIUMTOTAL_LIST.get(j);

                }
            }

            // Value accumulated by the end of the paying term, before further growth.
            double tempdoublevalue = PremiumTerm_PretiumDeposite_Total*tempKotalPlatinumPremium;

            for( int i=0;i<YEAR_LIST.size();i++){

                // Looks up index term − ppt − 1. If term − ppt is not one of the years 1 to 60 (a
                // term below the paying term, for example), nothing matches and the index keeps
                // ppt − 1, so the factor becomes net^ppt.
                if((tempPolicyTerm-tempPremiumTermPpt)==YEAR_LIST.get(i)){

                    PremiumTerm_Pretium_Year = i ;

                }
            }

            for( int j=0;j<ANNUALPREMIUM_LIST.size();j++){

                if(PremiumTerm_Pretium_Year==j){

                    PremiumTerm_PretiumDeposite_Total =ANNUALPREMIUM_LIST.get(j);

                }
            }

            // Grows the accumulated value for the remaining years; ppt 10, term 15 and rate 8 give
            // 1,564,549 × 1.08^5 (about 1.4693), roughly 2,298,835.
            PremiumTerm_Pretium_Grand_Total = tempdoublevalue * PremiumTerm_PretiumDeposite_Total;

        }

        // Same calculation with rate 2's tables; the result fills the Ppt row.
        if(tempPremiumTermPpt==tempPolicyTerm){

            for( int i=0;i<YEAR_LIST.size();i++){

                if(tempPremiumTermPpt==YEAR_LIST.get(i)){

                    PremiumTerm_PPT_Year = i ;

                }
            }

            for( int j=0;j<PREMIUMPPTTOTAL_LIST.size();j++){

                if(PremiumTerm_PPT_Year==j){

                    PremiumTerm_PPT_Deposite_Total= PREMIUMPPTTOTAL_LIST.get(j);

                }
            }

            PremiumTerm_PPT_Grand_Total = PremiumTerm_PPT_Deposite_Total*tempKotalPlatinumPremium;

        }else{

            for( int i=0;i<YEAR_LIST.size();i++){

                if(tempPremiumTermPpt==YEAR_LIST.get(i)){

                    PremiumTerm_PPT_Year = i ;

                }
            }

            for( int j=0;j<PREMIUMPPTTOTAL_LIST.size();j++){

                if(PremiumTerm_PPT_Year==j){

                    PremiumTerm_PPT_Deposite_Total =PREMIUMPPTTOTAL_LIST.get(j);

                }
            }

            double tempdoublevalue = PremiumTerm_PPT_Deposite_Total*tempKotalPlatinumPremium;

            for( int i=0;i<YEAR_LIST.size();i++){

                if((tempPolicyTerm-tempPremiumTermPpt)==YEAR_LIST.get(i)){

                    PremiumTerm_PPT_Year = i ;

                }
            }

            for( int j=0;j<PREMIUMPPT_LIST.size();j++){

                if(PremiumTerm_PPT_Year==j){

                    PremiumTerm_PPT_Deposite_Total =PREMIUMPPT_LIST.get(j);

                }
            }

            PremiumTerm_PPT_Grand_Total = tempdoublevalue * PremiumTerm_PPT_Deposite_Total;
        }

        // Same calculation with rate 3's tables; the result fills the Policy Term row.
        if(tempPremiumTermPpt==tempPolicyTerm){

            for( int i=0;i<YEAR_LIST.size();i++){

                if(tempPremiumTermPpt==YEAR_LIST.get(i)){

                    PremiumTerm_Policy_Year = i ;

                }
            }

            for( int j=0;j<POLICYTERMTOTAL_LIST.size();j++){

                if(PremiumTerm_Policy_Year==j){

                    PremiumTerm_Policy_Deposite_Total= POLICYTERMTOTAL_LIST.get(j);

                }
            }

            PremiumTerm_Policy_Grand_Total = PremiumTerm_Policy_Deposite_Total*tempKotalPlatinumPremium;

        }else{

            for( int i=0;i<YEAR_LIST.size();i++){

                if(tempPremiumTermPpt==YEAR_LIST.get(i)){

                    PremiumTerm_Policy_Year = i ;

                }
            }

            for( int j=0;j<POLICYTERMTOTAL_LIST.size();j++){

                if(PremiumTerm_Policy_Year==j){

                    PremiumTerm_Policy_Deposite_Total =POLICYTERMTOTAL_LIST.get(j);

                }
            }

            double tempdoublevalue = PremiumTerm_Policy_Deposite_Total*tempKotalPlatinumPremium;

            for( int i=0;i<YEAR_LIST.size();i++){

                if((tempPolicyTerm-tempPremiumTermPpt)==YEAR_LIST.get(i)){

                    PremiumTerm_Policy_Year = i ;

                }
            }

            for( int j=0;j<POLICYTERM_LIST.size();j++){

                if(PremiumTerm_Policy_Year==j){

                    PremiumTerm_Policy_Deposite_Total =POLICYTERM_LIST.get(j);

                }
            }

            PremiumTerm_Policy_Grand_Total = tempdoublevalue * PremiumTerm_Policy_Deposite_Total;
        }

        // Same calculation with rate 4's tables; the result fills the Premium row.
        if(tempPremiumTermPpt==tempPolicyTerm){

            for( int i=0;i<YEAR_LIST.size();i++){

                if(tempPremiumTermPpt==YEAR_LIST.get(i)){

                    PremiumTerm_Premium_Pay_Year = i ;

                }
            }

            for( int j=0;j<PREMIUMPAYTOTAL_LIST.size();j++){

                if(PremiumTerm_Premium_Pay_Year==j){

                    PremiumTerm_Premium_Pay_Deposite_Total= PREMIUMPAYTOTAL_LIST.get(j);

                }
            }

            PremiumTerm_Premium_Pay_Grand_Total = PremiumTerm_Premium_Pay_Deposite_Total*tempKotalPlatinumPremium;

        }else{

            for( int i=0;i<YEAR_LIST.size();i++){

                if(tempPremiumTermPpt==YEAR_LIST.get(i)){

                    PremiumTerm_Premium_Pay_Year = i ;

                }
            }

            for( int j=0;j<PREMIUMPAYTOTAL_LIST.size();j++){

                if(PremiumTerm_Premium_Pay_Year==j){

                    PremiumTerm_Premium_Pay_Deposite_Total =PREMIUMPAYTOTAL_LIST.get(j);

                }
            }

            double tempdoublevalue = PremiumTerm_Premium_Pay_Deposite_Total*tempKotalPlatinumPremium;

            for( int i=0;i<YEAR_LIST.size();i++){

                if((tempPolicyTerm-tempPremiumTermPpt)==YEAR_LIST.get(i)){

                    PremiumTerm_Premium_Pay_Year = i ;

                }
            }

            for( int j=0;j<PREMIUMPAY_LIST.size();j++){

                if(PremiumTerm_Premium_Pay_Year==j){

                    PremiumTerm_Premium_Pay_Deposite_Total =PREMIUMPAY_LIST.get(j);

                }
            }

            PremiumTerm_Premium_Pay_Grand_Total = tempdoublevalue * PremiumTerm_Premium_Pay_Deposite_Total;
        }



        // Same calculation with rate 5's tables; the result fills the Gaurantee row.
        if(tempPremiumTermPpt==tempPolicyTerm){

            for( int i=0;i<YEAR_LIST.size();i++){

                if(tempPremiumTermPpt==YEAR_LIST.get(i)){

                    PremiumTerm_Interest_Year = i ;

                }
            }

            for( int j=0;j<GURANTEEMATURITYTOTAL_LIST.size();j++){

                if(PremiumTerm_Interest_Year==j){

                    PremiumTerm_Interest_Deposite_Total= GURANTEEMATURITYTOTAL_LIST.get(j);

                }
            }

            PremiumTerm_Interest_Grand_Total = PremiumTerm_Interest_Deposite_Total*tempKotalPlatinumPremium;

        }else{

            for( int i=0;i<YEAR_LIST.size();i++){

                if(tempPremiumTermPpt==YEAR_LIST.get(i)){

                    PremiumTerm_Interest_Year = i ;

                }
            }

            for( int j=0;j<GURANTEEMATURITYTOTAL_LIST.size();j++){

                if(PremiumTerm_Interest_Year==j){

                    PremiumTerm_Interest_Deposite_Total =GURANTEEMATURITYTOTAL_LIST.get(j);

                }
            }

            double tempdoublevalue = PremiumTerm_Interest_Deposite_Total*tempKotalPlatinumPremium;

            for( int i=0;i<YEAR_LIST.size();i++){

                if((tempPolicyTerm-tempPremiumTermPpt)==YEAR_LIST.get(i)){

                    PremiumTerm_Interest_Year = i ;

                }
            }

            for( int j=0;j<GURANTEEMATURITY_LIST.size();j++){

                if(PremiumTerm_Interest_Year==j){

                    PremiumTerm_Interest_Deposite_Total =GURANTEEMATURITY_LIST.get(j);

                }
            }

            PremiumTerm_Interest_Grand_Total = tempdoublevalue * PremiumTerm_Interest_Deposite_Total;
        }

        // Premium fields are rewritten as rounded whole numbers, so 100000.6 becomes 100001.
        Edt_1Annual_Premium.setText(""+Math.round(tempKaspPremium));
        Edt_2Annual_Premium.setText(""+Math.round(tempPremiumTermLife));
        Edt_3Annual_Premium.setText(""+Math.round(tempKotalPlatinumPremium));
        // Sum of the three annual premiums, rounded after adding.
        Tv_Total_Pay_Annual.setText(""+ Math.round(tempKaspPremium+tempPremiumTermLife+tempKotalPlatinumPremium));


        // Rates are written back as doubles, so an entry of 8 reads 8.0 afterwards.
        Edt_Annual_RiskFree_Rate.setText(""+tempReturn1);
        Tv_Annual_Non_Gauranteed.setText(""+Math.round(PremiumTerm_Pretium_Grand_Total));
        Tv_Annual_Maturity_Gauranteed.setText(""+Math.round(tempKaspGauranteeMaturity));
        Tv_Annual_Maturity_Amount_Total.setText(""+Math.round(tempKaspGauranteeMaturity+PremiumTerm_Pretium_Grand_Total));
        // Dividing by 10 × 1000000 gives crores: 2,298,835 + 5,000,000 = 7,298,835 shows as 0.73.
        // The separator follows the default locale.
        Tv_Annual_Total_Crore.setText(""+ String.format("%.2f",(tempKaspGauranteeMaturity+PremiumTerm_Pretium_Grand_Total)/(10*1000000)));


        Edt_Ppt_Return_Rate.setText(""+tempReturn2);
        Tv_Ppt_Non_Gauranteed.setText(""+Math.round(PremiumTerm_PPT_Grand_Total));
        Tv_Ppt_Maturity_Gauranteed.setText(""+Math.round(tempKaspGauranteeMaturity));
        Tv_Ppt_Maturity_Amount_Total.setText(""+Math.round(tempKaspGauranteeMaturity+PremiumTerm_PPT_Grand_Total));
        Tv_Ppt_Total_Crore.setText(""+ String.format("%.2f",(tempKaspGauranteeMaturity+PremiumTerm_PPT_Grand_Total)/(10*1000000)));


        Edt_Policy_Term_Return_Rate.setText(""+tempReturn3);
        Tv_Policy_Term_Non_Gauranteed.setText(""+Math.round(PremiumTerm_Policy_Grand_Total));
        Tv_Policy_Term_Maturity_Gauranteed.setText(""+Math.round(tempKaspGauranteeMaturity));
        Tv_Policy_Term_Maturity_Amount_Total.setText(""+Math.round(tempKaspGauranteeMaturity+PremiumTerm_Policy_Grand_Total));
        Tv_policy_Term_Total_Crore.setText(""+ String.format("%.2f",(tempKaspGauranteeMaturity+PremiumTerm_Policy_Grand_Total)/(10*1000000)));


        // Total paid per premium is annual premium times paying term; 100000 for 10 years shows
        // 1000000.
        Tv_1_Premiumi_Pay.setText(""+ Math.round(tempKaspPremium*tempKaspPpt));
        Tv_2_Premiumi_Pay.setText(""+ Math.round(tempPremiumTermLife*tempPptTermLife));
        Tv_3_Premiumi_Pay.setText(""+ Math.round(tempKotalPlatinumPremium*tempPremiumTermPpt));
        // Adds the three paid totals; 500,000 + 400,000 + 1,000,000 shows 1900000.
        Tv_Premiumi_pay_outlay.setText(""+ Math.round((tempKaspPremium*tempKaspPpt)+(tempPremiumTermLife*tempPptTermLife)+(tempKotalPlatinumPremium*tempPremiumTermPpt)));


        Edt_Premium_Return_Rate.setText(""+tempReturn4);
        Tv_Premium_Non_Gauranteed.setText(""+ Math.round(PremiumTerm_Premium_Pay_Grand_Total));
        Tv_Premium_Maturity_Gauranteed.setText(""+Math.round(tempKaspGauranteeMaturity));
        Tv_Premium_Maturity_Amount_Total.setText(""+Math.round(tempKaspGauranteeMaturity+PremiumTerm_Premium_Pay_Grand_Total));
        Tv_Premium_Total_Crore.setText(""+ String.format("%.2f",(tempKaspGauranteeMaturity+PremiumTerm_Premium_Pay_Grand_Total)/(10*1000000)));


        Edt_1Gaurantee.setText(""+Math.round(tempKaspGauranteeMaturity));

        // Guaranteed maturity minus the combined outlay; it turns negative when outlay is larger,
        // for example 1,500,000 − 1,900,000 shows -400000.
        Tv_Gaurantee_Outlay.setText(""+Math.round(tempKaspGauranteeMaturity-((tempKaspPremium*tempKaspPpt)+(tempPremiumTermLife*tempPptTermLife)+(tempKotalPlatinumPremium*tempPremiumTermPpt))));

        Edt_Gaurantee_Return_Rate.setText(""+tempReturn5);
        Tv_Gaurantee_Non_Gauranteed.setText(""+Math.round(PremiumTerm_Interest_Grand_Total));
        Tv_Gaurantee_Maturity_Gauranteed.setText(""+Math.round(tempKaspGauranteeMaturity));
        Tv_Gaurantee_Maturity_Amount_Total.setText(""+Math.round(tempKaspGauranteeMaturity+PremiumTerm_Interest_Grand_Total));
        Tv_Gaurantee_Total_Crore.setText(""+ String.format("%.2f",(tempKaspGauranteeMaturity+PremiumTerm_Interest_Grand_Total)/(10*1000000)));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true below makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.othermenu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            // Up starts MainActivity and then finishes this screen.
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();


        }else if (item.getItemId()==R.id.action_calcu){


            // Checks the five rates in order and stops at the first one out of range, showing its
            // message. Bounds are inclusive. Only when all five pass are the figures recomputed.
            // Text that is not a number reads as -1, so it gets its rate's message.
            double riskfree = ParseRate(Edt_Annual_RiskFree_Rate.getText().toString());

            // Text "NaN" parses to NaN and fails this test, while "Infinity" passes it and fails
            // the upper bound.
            if(riskfree>=0.00){

                if(riskfree<=8.00) {

                    double conservative = ParseRate(Edt_Ppt_Return_Rate.getText().toString());

                    if (conservative >= 0.00) {

                        if(conservative<=12.00) {

                            double Moderate = ParseRate(Edt_Policy_Term_Return_Rate.getText().toString());

                            if(Moderate>=0.00){

                                if(Moderate<=15.00) {

                                    double extraordinary = ParseRate(Edt_Premium_Return_Rate.getText().toString());

                                    if(extraordinary>=0.00){

                                        if(extraordinary<=24.00) {

                                            double Imaginary = ParseRate(Edt_Gaurantee_Return_Rate.getText().toString());

                                            if(Imaginary>=0.00) {

                                                if(Imaginary<=100.00) {

                                                    // Recomputing first rewrites the fields, so the
                                                    // strings stored next are the reformatted ones, such
                                                    // as 8.0 for a rate entered as 8.
                                                    SetArrayListValue();
                                                    // Stores fifteen values; var_termplanpolicy is null
                                                    // here unless its spinner's listener has run.
                                                    sessionmanager.StoreAnnualPremiumdata(Edt_1Annual_Premium.getText().toString(), var_kaspppt, var_kasppolicy, Edt_1Gaurantee.getText().toString(), Edt_3Annual_Premium.getText().toString(), var_kotakppt, var_kotakunitpolicy, Edt_Annual_RiskFree_Rate.getText().toString(), Edt_Ppt_Return_Rate.getText().toString(), Edt_Policy_Term_Return_Rate.getText().toString(), Edt_Premium_Return_Rate.getText().toString(), Edt_Gaurantee_Return_Rate.getText().toString(), Edt_2Annual_Premium.getText().toString(), var_termplanppt, var_termplanpolicy);

                                                }else {
                                                    Toast.makeText(context,"Enter Imaginary Digit Rang Between 0 to 100 ",Toast.LENGTH_SHORT).show();
                                                }

                                            }else {
                                                Toast.makeText(context,"Enter Imaginary Digit Rang Between 0 to 100 ",Toast.LENGTH_SHORT).show();
                                            }


                                        }else {
                                            Toast.makeText(context,"Enter Extra Ordinary Digit Rang Between 0 to 24 ",Toast.LENGTH_SHORT).show();
                                        }

                                    }else {
                                        Toast.makeText(context,"Enter Extra Ordinary Digit Rang Between 0 to 24 ",Toast.LENGTH_SHORT).show();
                                    }

                                }else {
                                    Toast.makeText(context,"Enter Moderate Digit Rang Between 0 to 15 ",Toast.LENGTH_SHORT).show();
                                }

                            }else {
                                Toast.makeText(context,"Enter Moderate Digit Rang Between 0 to 15 ",Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            Toast.makeText(context,"Enter Conservative Digit Rang Between 0 to 12 ",Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "Enter Conservative Digit Rang Between 0 to 12 ", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(context,"Enter Risk Free Digit Rang Between 0 to 8 ",Toast.LENGTH_SHORT).show();
                }

            }else {
                Toast.makeText(context,"Enter Risk Free Digit Rang Between 0 to 8 ",Toast.LENGTH_SHORT).show();
            }



        }


        // Both handled items still reach the superclass call, and its result is what the framework
        // receives.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads a rate field. Text that is not a number gives -1, which is below every rate's range.
     */
    private double ParseRate(String rate) {
        try {
            // Double.parseDouble ignores leading and trailing whitespace, so " 8 " reads as 8.
            return Double.parseDouble(rate);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity; MainActivity is then started anew, as with
        // the Up button.
        super.onBackPressed();

        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);

    }

}
