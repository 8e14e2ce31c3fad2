/*
 * Projects an advisor's commission earnings over 540 months (45 years) from the rates the user
 * entered, and shows rupee, lakh and crore totals on one screen. onCreate reads the inputs from
 * SessionManager. Initilization parses the rates and binds the text views. StartCalculate fills
 * one entry per month in each list for one unit of starting premium. FinalTotal then sums those
 * lists, scales them by "monthlyrs" and "noofpolicy", and writes the figures, so the three calls
 * must run in that order. The toolbar back arrow and the back key both return to
 * AdvisorEarningActivity.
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
import android.widget.TextView;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class AdvisorDisplayEarningActivity extends AppCompatActivity {

    //Initialization CoordinatorLayout

    private CoordinatorLayout coordinatorLayout;
    private Context context = this;

    //All TextView Initilization

    private TextView Tv_Average_Income_Annual,Tv_Total_New_Business_Collection,Tv_Total_New_Business_Collection_Cr,Tv_Total_Cumulative_Business_Cr,Tv_Total_Cumulative_Business,Tv_Annual_Income_For_Stop_Business,Tv_Annual_Income_For_Stop_Business_Lk,
    Tv_Monthly_Income,Tv_Monthly_Income_Lk,Tv_Average_Income,Tv_Average_Income_Lk,Tv_Rs_1Year,Tv_Rs_1Year_lk,Tv_Rs_5Year,Tv_Rs_5Year_Lk,Tv_Rs_10Year,Tv_Rs_10Year_Lk,Tv_Rs_15Year,Tv_Rs_15Year_Lk,Tv_Rs_20Year,Tv_Rs_20Year_Lk,
    Tv_Rs_25Year,Tv_Rs_25Year_Lk,Tv_Rs_30Year,Tv_Rs_30Year_Lk;

    private SpotsDialog pDialog;

    //Session holding the user's input values

    SessionManager sessionmanager;


    //Declaration of HasMap

    private HashMap<String, String> userDetails = new HashMap<>();

    //Some Variable Intitlization
    private  double    tempPPT=15;
    /**
     * Premium for month 1 is tempNOPMONTH * tempamtNOP, so with both at 1 every list value is per
     * unit, and FinalTotal multiplies by the user's amounts afterwards.
     */
    private double tempamtNOP=1;
    private double tempNOPMONTH=1;
    /**
     * Accumulators used by FinalTotal start at 0 and are not reset there, so each total assumes
     * FinalTotal runs once per activity instance.
     */
    private double temphighestIncom=0;
    private double tempfirstyearrs=0;
    private double temp5tyearrs=0;
    private double temp10tyearrs=0;
    private double temp15tyearrs=0;
    private double temp20tyearrs=0;
    private double temp25tyearrs=0;
    private double temp30tyearrs=0;





    //Declaration of some variable

    private double  tempfyc,tempnewBTP,temprencom,temptotalearning,temptotalIncom,tempbalreprem,tempTHENAC,temp2AND3YC,
            temp1YC,tempNBG,tempNBGMONTH,tempNEXTYEAR,tempNBPREM,temp2and3prem;

    //All ArrayList for Financial Caculation.

    ArrayList<Double> NBPREM_LIST = new ArrayList<Double>();
    /**
     * Each list receives one entry per simulated month, so index i - 1 holds month i and
     * StartCalculate can look back 12 or 24 months by index.
     */
    ArrayList<Double> SEANDTH_LIST = new ArrayList<Double>();
    ArrayList<Double> BALREPREM_LIST = new ArrayList<Double>();
    ArrayList<Double> FYC_LIST = new ArrayList<Double>();
    ArrayList<Double> RENCOMM_LIST = new ArrayList<Double>();
    ArrayList<Double> TOTAlEARNING_LIST = new ArrayList<Double>();
    ArrayList<Double> BEWBUSINESSPREM = new ArrayList<Double>();
    ArrayList<Double> TOTALINCOM_LIST = new ArrayList<Double>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_display_earning);

        //To Avoid NetworkOnMainThreadError

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // permitAll lifts every StrictMode thread check, disk and network alike, for the main
            // thread, and the policy stays in force for that thread after this activity finishes.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }


        coordinatorLayout=findViewById(R.id.coordinateLayout);

        //for back button in toolbar

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try
        {
            // getSupportActionBar returns null when no action bar was set, for example if
            // R.id.toolbar is missing from the layout; the catch then logs the
            // NullPointerException and the screen opens without the back arrow.
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        sessionmanager=new SessionManager(context);

        // All later parsing reads this map; a missing key yields null, and Double.parseDouble or
        // Integer.parseInt then throws and stops onCreate.
        userDetails=sessionmanager.getUserDetails();

        //FOR INTILIAZATION

        Initilization();


        StartCalculate();

        FinalTotal();

    }
    private void Initilization() {
        // businesspremium is used as a yearly growth percent; dividing by 12 gives the monthly
        // compounding rate, e.g. 12 becomes 1% a month.
        tempNBG = Double.parseDouble(userDetails.get("businesspremium"));
        tempNBGMONTH = Double.parseDouble(userDetails.get("businesspremium")) / 12;
        // nextyear is the number of years new business is written: months 1 to 12 * nextyear get
        // premium, and later months get 0.
        tempNEXTYEAR = Double.parseDouble(userDetails.get("nextyear"));
        temp2AND3YC = Double.parseDouble(userDetails.get("secondandfirstcommission"));
        temp1YC = Double.parseDouble(userDetails.get("firstyearcommission"));
        // remaningyear is the commission percent on the balance premium of business at least three
        // years old; the two rates above are the percents for second- and third-year premium and
        // for first-year premium.
        tempTHENAC = Double.parseDouble(userDetails.get("remaningyear"));




        Tv_Average_Income_Annual=findViewById(R.id.tvaverageincome);

        Tv_Total_New_Business_Collection=findViewById(R.id.tvtotalnewbusinesscollection);

        Tv_Total_New_Business_Collection_Cr=findViewById(R.id.tvtotalnewcollectioncr);

        Tv_Total_Cumulative_Business=findViewById(R.id.tvtotalcumulativebusiness);

        Tv_Total_Cumulative_Business_Cr=findViewById(R.id.tvtotalcumulativebusinesscr);

        Tv_Annual_Income_For_Stop_Business=findViewById(R.id.tvanuualincmeforstopbusiness);

        Tv_Annual_Income_For_Stop_Business_Lk=findViewById(R.id.tvanuualincmeforstopbusinesslk);

        Tv_Monthly_Income=findViewById(R.id.tvmonthlyincome);

        Tv_Monthly_Income_Lk=findViewById(R.id.tvmonthlyincomelk);

        Tv_Average_Income=findViewById(R.id.tvaverageincomannual);

        Tv_Average_Income_Lk=findViewById(R.id.tvaverageincomannuallk);

        Tv_Rs_1Year=findViewById(R.id.tvrs1);

        Tv_Rs_1Year_lk=findViewById(R.id.tvrs1lk);

        Tv_Rs_5Year=findViewById(R.id.tvrs5);

        Tv_Rs_5Year_Lk=findViewById(R.id.tvrs5lk);

        Tv_Rs_10Year=findViewById(R.id.tvrs10);

        Tv_Rs_10Year_Lk=findViewById(R.id.tvrs10lk);

        Tv_Rs_15Year=findViewById(R.id.tvrs15);

        Tv_Rs_15Year_Lk=findViewById(R.id.tvrs15lk);

        Tv_Rs_20Year=findViewById(R.id.tvrs20);

        Tv_Rs_20Year_Lk=findViewById(R.id.tvrs20lk);

        Tv_Rs_25Year=findViewById(R.id.tvrs25);

        Tv_Rs_25Year_Lk=findViewById(R.id.tvrs25lk);

        Tv_Rs_30Year=findViewById(R.id.tvrs30);

        Tv_Rs_30Year_Lk=findViewById(R.id.tvrs30lk);


    }

    private void StartCalculate() {
        //It is use Clear Contents of arraylist.
        SEANDTH_LIST.clear();
        NBPREM_LIST.clear();
        BALREPREM_LIST.clear();
        FYC_LIST.clear();
        RENCOMM_LIST.clear();
        TOTAlEARNING_LIST.clear();
        BEWBUSINESSPREM.clear();
        TOTALINCOM_LIST.clear();


        // Simulates 540 months; index i - 1 always belongs to month i because every branch below
        // adds exactly one entry to each of the six lists it fills.
        for (int i = 1; i <= 540; i++) {
            int tempMonthcal = i - 1;

            // Month within the year, 1 to 11, with 0 for each twelfth month (12, 24, ...).
            int tempcalmonth = i % 12;

            // tempMonthcal / 12 is integer division, so Math.ceil receives a whole number and the
            // result is the zero-based year: months 1–12 give 0, 13–24 give 1, month 181 gives 15.
            int tempcurrentyear = (int) Math.ceil(tempMonthcal / 12);


            //This portion is for NewBusinesPremium_LIST;
            if (i == 1) {
                // Premium starts at 1 unit in month 1 while i is at most 12 * nextyear; with
                // nextyear 0 even month 1 gets 0.
                if (i < (12 * tempNEXTYEAR) + 1) {
                    tempNBPREM = (tempNOPMONTH * tempamtNOP);
                    NBPREM_LIST.add(tempNBPREM);

                } else {

                    tempNBPREM = 0;
                    NBPREM_LIST.add(tempNBPREM);
                }
            } else {

                if (i < (12 * tempNEXTYEAR) + 1) {
                    // Compounds the monthly rate: with tempNBGMONTH 1, month 2 is 1.01 and month 3
                    // is 1.0201. Once i passes 12 * nextyear the premium drops to 0 and stays
                    // there, because the condition never holds again.
                    tempNBPREM = tempNBPREM * (1 + (tempNBGMONTH / 100));
                    NBPREM_LIST.add(tempNBPREM);
                } else {
                    tempNBPREM = 0;
                    NBPREM_LIST.add(tempNBPREM);
                }
            }

            //This Portion is For SecondAndTeradyear Businesspremium
            if (tempcurrentyear == 0)//For First Year because this time there is no paresent business premium in the second andterdy business preemium list.
            {
                temp2and3prem = 0;
                SEANDTH_LIST.add(temp2and3prem);

            } else if (tempcurrentyear == 1) {
                // In the second year only the same month one year earlier (index i - 13) counts as
                // second- or third-year premium.
                temp2and3prem = NBPREM_LIST.get(i - 12 - 1);
                SEANDTH_LIST.add(temp2and3prem);

            } else {


                // From the third year the same months one and two years earlier are added, e.g.
                // month 30 sums months 18 and 6.
                temp2and3prem = NBPREM_LIST.get(i - 12 - 1) + NBPREM_LIST.get(i - 24 - 1);
                SEANDTH_LIST.add(temp2and3prem);

            }

            //Balance receivable premium for the respective month

            if (tempcurrentyear == 0) {
                tempbalreprem = 0;
                BALREPREM_LIST.add(tempbalreprem);

            } else {


                ArrayList<Double> BALREPREM_2_3VAL = new ArrayList<Double>();
                double Fianl_BAL_REPREM2_3_valye = 0;
                BALREPREM_2_3VAL.clear();

                // Up to month 180 the loop takes the same calendar month from every earlier year
                // j, using index j * 12 + 11 for a twelfth month. Example: month 40 is year 3,
                // month 4, so it adds months 4, 16 and 28.
                if (i<=180)
                {
                    for (int j = 0; j < tempcurrentyear; j++) {
                        if (tempcalmonth == 0) {

                            double premium = NBPREM_LIST.get((j * 12) + 12 - 1);
                            BALREPREM_2_3VAL.add(premium);

                        } else {
                            double premium = NBPREM_LIST.get((j * 12) + tempcalmonth - 1);
                            BALREPREM_2_3VAL.add(premium);
                        }
                    }
                }
                else
                {
                    //After month 180 only the last 14 years are taken
                    for (int d = tempcurrentyear; d >(tempcurrentyear-14); d--) {

                        // From month 181 the index works out to (d - 1) * 12 + month - 1, covering
                        // only the 14 previous years, so older business stops counting. Example:
                        // month 181 (year 15) reads months 169 back to 13 and drops month 1.
                        if (tempcalmonth == 0) {
                            double premium = NBPREM_LIST.get((d * 12) + 12 - 1- 12);

                            BALREPREM_2_3VAL.add(premium);
                        } else {
                            double premium = NBPREM_LIST.get((d * 12) + tempcalmonth - 1-12);
                            BALREPREM_2_3VAL.add(premium);
                        }
                    }

                }


                for (int k = 0; k < BALREPREM_2_3VAL.size(); k++) {

                    Fianl_BAL_REPREM2_3_valye = Fianl_BAL_REPREM2_3_valye + BALREPREM_2_3VAL.get(k);
                }


                // Subtracting the second- and third-year premium leaves only business at least
                // three years old: in year 3, the same month from years 0, 1 and 2 is summed and
                // years 1 and 2 are taken back out, leaving year 0. In years 1 and 2 the result is
                // 0.
                Fianl_BAL_REPREM2_3_valye = Fianl_BAL_REPREM2_3_valye - temp2and3prem;
                tempbalreprem = Fianl_BAL_REPREM2_3_valye;
                BALREPREM_LIST.add(tempbalreprem);


            }

            //Calculation of Commission Here

            //FOr first year commission variable by : temp1YC.

            tempfyc = (tempNBPREM * temp1YC) / 100;

            // First-year commission is temp1YC percent of this month's new premium, e.g. premium
            // 1.01 at 25 gives 0.2525.
            FYC_LIST.add(tempfyc);

            //for next years commission

            temprencom = ((tempbalreprem * tempTHENAC) / 100 + ((temp2and3prem * temp2AND3YC) / 100));


            // Renewal commission applies tempTHENAC percent to the older balance and temp2AND3YC
            // percent to second- and third-year premium, both computed for this same month above.
            RENCOMM_LIST.add(temprencom);

            temptotalearning = tempfyc + temprencom;

            TOTAlEARNING_LIST.add(temptotalearning);


        }

    }

    //Now for the Total Calculation

    private void FinalTotal() {

        //First Calculate For the addition of new business premium
        for (int l = 0; l < NBPREM_LIST.size(); l++) {
            // Sums new premium over all 540 months; only the first 12 * nextyear months are
            // nonzero.
            tempnewBTP = tempnewBTP + NBPREM_LIST.get(l);

        }
        //Now cumulative business for commission

        for (int l = 0; l < TOTAlEARNING_LIST.size(); l++) {
            // Adds every month's commission over all 45 years, so the cumulative business views
            // show total earnings, not premium.
            temptotalIncom = temptotalIncom + TOTAlEARNING_LIST.get(l);

        }

        //-----------------HIGNTEST INCOME---//
        for (int l=0;l<=359;l++)
        {
            // Takes the largest monthly earning among months 1 to 360 only; starting from 0 with
            // <= means an all-zero run leaves 0.
            if (temphighestIncom<=TOTAlEARNING_LIST.get(l))
            {
                temphighestIncom=TOTAlEARNING_LIST.get(l);
            }

        }




        //>>>>>>>>>>>>Updation part for new business premium:


        double Total_New_Business=tempnewBTP*Integer.parseInt(userDetails.get("monthlyrs"))*Integer.parseInt(userDetails.get("noofpolicy"));

        // Scaled by the user's monthly amount and policy count; Integer.parseInt rejects decimal
        // text such as 1.5 with NumberFormatException.
        Tv_Total_New_Business_Collection.setText(String.valueOf(Math.round(Total_New_Business)));


        // Dividing by 10,000,000 converts rupees to crore, rounded to a whole number, e.g.
        // 34,900,000 shows 3 Crore.
        long Total_New_Business_cr=Math.round(Total_New_Business/10000000);

        Tv_Total_New_Business_Collection_Cr.setText(""+Total_New_Business_cr+" Crore");


        //>>>>Updation For Total Cummulatice Business>>>//

        double Total_Income=temptotalIncom*Integer.parseInt(userDetails.get("monthlyrs"))*Integer.parseInt(userDetails.get("noofpolicy"));

        Tv_Total_Cumulative_Business.setText(String.valueOf(Math.round(Total_Income)));

        long Total_cr=Math.round(Total_Income/10000000);

        Tv_Total_Cumulative_Business_Cr.setText(""+Total_cr+" Crore");

        //<<<<<<<<<<<<<---------UPDATION FOR TOTAL CUMMULATIVE BUSINESS------->>>>>>>>




        double Annual_Income_stop_business=temphighestIncom*12*Integer.parseInt(userDetails.get("monthlyrs"))*Integer.parseInt(userDetails.get("noofpolicy"));
        // Treats the peak month as a steady monthly income and multiplies by 12 to annualise it;
        // e.g. a peak of 0.5 units with monthlyrs 1000 and noofpolicy 10 gives 60000.
        Tv_Annual_Income_For_Stop_Business.setText(String.valueOf(Math.round(Annual_Income_stop_business)));


        //convert it to lacs.annual income

        long stop_busines_lk=Math.round(Annual_Income_stop_business/100000);

        Tv_Annual_Income_For_Stop_Business_Lk.setText(""+stop_busines_lk+" lacs");


        //Calculate Monthly income and its equivalent to lacs

        double Monthly_Income=Annual_Income_stop_business/12;
        Tv_Monthly_Income.setText(String.valueOf(Math.round(Monthly_Income)));

        // Lakhs are rounded to whole numbers, so a monthly income under 50,000 shows 0 lacs.
        long Monthly_Income_lk=Math.round(Monthly_Income/100000);

        Tv_Monthly_Income_Lk.setText(""+Monthly_Income_lk+" lacs");

        //Calculate Average Income
        double Average_Income_Earning_Annually=(double)Long.parseLong(Tv_Total_Cumulative_Business.getText().toString())/ Integer.parseInt(userDetails.get("nextyear"));
        // The average reads back the rounded total already shown in Tv_Total_Cumulative_Business
        // and divides it by nextyear parsed as a whole number, so that view must be set first.
        // With nextyear 0 all earnings are 0, 0.0 / 0 is NaN, and Math.round turns it into 0.
        Tv_Average_Income.setText(String.valueOf(Math.round(Average_Income_Earning_Annually)));

        long Average_Income_Earning_Lk=Math.round(Average_Income_Earning_Annually/100000);

        Tv_Average_Income_Lk.setText(""+Average_Income_Earning_Lk+" lacs");

        //Last averag income calculation

        Tv_Average_Income_Annual.setText(""+Average_Income_Earning_Lk+" lacs");







        //Calculation 1stYear Total Commision By 12th Month in ArrayList
        for (int i=0;i<=11;i++)
        {
            // Each year figure sums 12 consecutive months of TOTAlEARNING_LIST: year n uses
            // indexes 12(n - 1) to 12n - 1, so year 1 is 0–11 and year 5 is 48–59.
            tempfirstyearrs=tempfirstyearrs+TOTAlEARNING_LIST.get(i);
        }

        Tv_Rs_1Year.setText(String.valueOf( Math.round (tempfirstyearrs * Integer.parseInt(userDetails.get("monthlyrs"))*Integer.parseInt(userDetails.get("noofpolicy")))));

        // The lakh text re-parses the rounded rupee value just written and divides it by 100,000
        // to two decimals, e.g. 123456 gives 1.23 lacs.
        Tv_Rs_1Year_lk.setText(String.format("%.2f", Double.parseDouble(Tv_Rs_1Year.getText().toString()) / 100000)+" lacs");

        //Calculation For 5th Year Commission, months 49 to 60
        for (int i=48;i<=59;i++)
        {
            temp5tyearrs=temp5tyearrs+TOTAlEARNING_LIST.get(i);

        }

        Tv_Rs_5Year.setText(String.valueOf(Math.round(temp5tyearrs * Integer.parseInt(userDetails.get("monthlyrs"))* Integer.parseInt(userDetails.get("noofpolicy")))));

        Tv_Rs_5Year_Lk.setText(String.format("%.2f", Double.parseDouble(Tv_Rs_5Year.getText().toString()) / 100000)+" lacs");

        //Calculation of 10th year

        for (int i=108;i<=119;i++)
        {
            temp10tyearrs=temp10tyearrs+TOTAlEARNING_LIST.get(i);
        }
        Tv_Rs_10Year.setText(String.valueOf( Math.round (temp10tyearrs * Integer.parseInt(userDetails.get("monthlyrs"))* Integer.parseInt(userDetails.get("noofpolicy")))));

        Tv_Rs_10Year_Lk.setText(String.format("%.2f", Double.parseDouble(Tv_Rs_10Year.getText().toString()) / 100000)+" lacs");

        //Calculation of 15th year

        for (int i=168;i<=179;i++)
        {
            temp15tyearrs=temp15tyearrs+TOTAlEARNING_LIST.get(i);
        }
        Tv_Rs_15Year.setText(String.valueOf( Math.round (temp15tyearrs * Integer.parseInt(userDetails.get("monthlyrs"))* Integer.parseInt(userDetails.get("noofpolicy")))));


        Tv_Rs_15Year_Lk.setText(String.format("%.2f", Double.parseDouble(Tv_Rs_15Year.getText().toString()) / 100000)+" lacs");

        //******************FOr 20Th YEAR************************//

        for (int i=228;i<=239;i++)
        {
            temp20tyearrs=temp20tyearrs+TOTAlEARNING_LIST.get(i);
        }
        Tv_Rs_20Year.setText(String.valueOf( Math.round (temp20tyearrs * Integer.parseInt(userDetails.get("monthlyrs"))* Integer.parseInt(userDetails.get("noofpolicy")))));


        Tv_Rs_20Year_Lk.setText(String.format("%.2f", Double.parseDouble(Tv_Rs_20Year.getText().toString()) / 100000)+" lacs");




        //******************FOr 25Th YEAR************************//

        for (int i=288;i<=299;i++)
        {
            temp25tyearrs=temp25tyearrs+TOTAlEARNING_LIST.get(i);
        }
        Tv_Rs_25Year.setText(String.valueOf( Math.round (temp25tyearrs * Integer.parseInt(userDetails.get("monthlyrs"))* Integer.parseInt(userDetails.get("noofpolicy")))));

        Tv_Rs_25Year_Lk.setText(String.format("%.2f", Double.parseDouble(Tv_Rs_25Year.getText().toString()) / 100000)+" lacs");

        //******************FOr 30Th YEAR************************//

        for (int i=348;i<=359;i++)
        {
            temp30tyearrs=temp30tyearrs+TOTAlEARNING_LIST.get(i);
        }

        // Year 30 ends at index 359, the same 360-month window used for the peak income.
        Tv_Rs_30Year.setText(String.valueOf( Math.round (temp30tyearrs * Integer.parseInt(userDetails.get("monthlyrs"))* Integer.parseInt(userDetails.get("noofpolicy")))));


        Tv_Rs_30Year_Lk.setText(String.format("%.2f", Double.parseDouble(Tv_Rs_30Year.getText().toString()) / 100000)+" lacs");




    }



    //Show progress dialog

    private void ShowDialog()
    {
        try {


            // Creates a new SpotsDialog on each call that the user cannot cancel; any exception
            // while showing it is only logged.
            pDialog = new SpotsDialog(context);

            pDialog.setCancelable(false);

            pDialog.show();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //Dialog dismiss

    private void DismissDialog() {
        try {
            // If ShowDialog never ran, pDialog is null and the resulting NullPointerException is
            // caught and logged.
            if (pDialog.isShowing())
                pDialog.dismiss();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == android.R.id.home) {
            // Going up opens AdvisorEarningActivity and finishes this screen; the item is still
            // passed to the superclass, whose result is returned.
            Intent intent = new Intent(context, AdvisorEarningActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // The superclass handles the back press first; then AdvisorEarningActivity is started and
        // finish() closes this screen.
        super.onBackPressed();
        Intent intent = new Intent(context, AdvisorEarningActivity.class);
        startActivity(intent);
        finish();

    }
}
