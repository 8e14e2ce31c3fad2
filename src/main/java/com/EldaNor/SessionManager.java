/*
 * Keeps the signed-in user's details and the inputs of several calculators in one private
 * SharedPreferences file, and hands them back as strings. Each setter stages its values on a
 * single editor that the instance shares and writes them all in one commit, so related values land
 * together. getUserDetails reads every stored key back into a new map and fills absent keys with
 * fixed default strings, which is why it works before any setter has run. StoreUserData is the
 * only method here that sets the login flag: isLoggedIn and checkLogin stay false or redirect
 * until it has been called, and logoutUser wipes everything back to the defaults.
 */
package com.EldaNor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Any number of instances may exist at once; within one process getSharedPreferences returns the
 * same object for the same file name, so a value committed through one instance is visible to the
 * others.
 */
public class SessionManager {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "AndroidHivePref";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";

    /**
     * Read only through isActivated, which treats a missing entry as false.
     */
    private static final String IS_ACTIVATED="IsActivated";

    /**
     * The public KEY_ constants serve twice: as the preference name on disk and as the key of the
     * map that getUserDetails returns, so callers look up results with these same constants.
     */
    public static final String KEY_ACTIVITYNAME="ACTIVITYNAME";

    public static final String KEY_FCMTOKAN="FCMTokan";

    public static final String KEY_VERIFICATION_STATUS="VerificationStatus";


    /**
     * Written together by StoreAdvisorData and read back with string defaults in getUserDetails;
     * all values are kept as text, so any arithmetic on them needs parsing by the caller.
     */
    public static final String KEY_ADVISOR_POLICY_NO="noofpolicy";

    public static final String KEY_ADVISOR_POLICY_PREMIUM="monthlyrs";
    public static final String KEY_ADVISOR_NEXT_YEAR="nextyear";
    public static final String KEY_ADVISOR_BUSINESS_PREMIUM="businesspremium";
    public static final String KEY_ADVISOR_FIRST_YEAR_COMMISSION="firstyearcommission";
    public static final String KEY_ADVISOR_2AND3_YEAR_COMMISSION="secondandfirstcommission";
    public static final String KEY_ADVISOR_REMANING_YEAR="remaningyear";

    /**
     * Agency inputs, written as one group by StoreAgencyData; each has its own fallback string in
     * getUserDetails.
     */
    public static final String KEY_AGENCY_RECRUIT="recruit";
    public static final String KEY_AGENCY_ACHIEVE_YEAR="achieveeveryear";
    public static final String KEY_AGENCY_AGENT_ATTRITION="agentattrition";
    public static final String KEY_AGENCY_TEAM_COMMISSION="teamcommission";
    public static final String KEY_AGENCY_CASE_RATE="caserate";
    public static final String KEY_AGENCY_CASE_SIZE="casesize";
    public static final String KEY_AGENCY_CASE_SIZE_GROWAT_ANNUALLY="growatannually";
    public static final String KEY_AGENCY_BUSINESS="businessdo";
    public static final String KEY_AGENCY_SOP_MONTH="sopmonth";



    /**
     * Inputs written together by StoreBranchManagerData.
     */
    public static final String KEY_BM_TEAM_SIZE="team";
    public static final String KEY_BM_ACTIVISATIONLA="activisationnewla";
    public static final String KEY_BM_VINTAGE_LA="vintagela";
    public static final String KEY_BM_FOS="myfos";
    public static final String KEY_BM_TARGET_YEAR="tergetyear";
    public static final String KEY_BM_ANNUALL_AGENT_RATE="annuallagentrate";
    public static final String KEY_BM_CASE_RATE="bmcaserate";
    public static final String KEY_BM_CASE_SIZE="bmcasesize";
    public static final String KEY_BM_FYC_COMMISSION="bmfirstyearcommission";
    public static final String KEY_BM_RENEWAL_COMMISSIN="renewalcommission";
    public static final String KEY_BM_CASESIZE_GROWING_ANNUALLY="bmcasesizegrowing";
    public static final String KEY_BM_FORNEXTYEAR="bmnextyear";


    /**
     * Stored together with KEY_VERSTATUS by CheckSMSVerificationNoActivity; both read back as "0"
     * when absent.
     */
    public static final String KEY_RECEIVECODE="reccode";


    // Encoded profile image
    public static final String KEY_ENODEDED_STRING = "enoded_string";


    /**
     * Written in the same commit as KEY_SMSURL by createUserSendSmsUrl.
     */
    public static final String KEY_CODE = "code";
    public static final String KEY_VERSTATUS = "actstatus";

    public static final String KEY_SMSURL = "smsurl";

    // User details (public to access from outside)
    public static final String KEY_USER_ID = "userid";
    /**
     * Written in one commit with the login flag by StoreUserData; KEY_USER_IMG is written
     * separately by StoreUserProfile.
     */
    public static final String KEY_USER_NAME = "name";
    public static final String KEY_USER_MOBILE = "mobile";
    public static final String KEY_USER_EMAIL = "email";

    public static final String KEY_USER_COMPANYID = "companyid";

    public static final String KEY_USER_STATE_ID = "stateid";
    public static final String KEY_USER_CITY_ID = "cityid";
    public static final String KEY_USER_IMG = "userimg";


    /**
     * Inputs written together by StoreAnnualPremiumdata; unlike the user fields, each one falls
     * back to a numeric string in getUserDetails.
     */
    public static final String KEY_CG_KASP_PREMIUM= "cgkasppremium";
    public static final String KEY_CG_KASP_PPT= "cgkaspppt";
    public static final String KEY_CG_KASP_TERM= "cgkaspterm";
    public static final String KEY_CG_KASP_GAURANTEE_MATURITY= "cgkaspgauranteematurity";
    public static final String KEY_CG_KOTAK_PLATINUM_PREMIUM= "cgkotakplatiniumpremium";
    public static final String KEY_CG_PREMIUM_PPT= "cgpremiumppt";
    public static final String KEY_CG_POLICY_TERM= "cgpolicyterm";
    public static final String KEY_CG_RETURN1= "return1";
    public static final String KEY_CG_RETURN2= "return2";
    public static final String KEY_CG_RETURN3= "return3";
    public static final String KEY_CG_RETURN4= "return4";
    public static final String KEY_CG_RETURN5= "return5";
    public static final String KEY_CG_PREMIUM_TERM_PLAN_LIFE= "termplanlife";
    public static final String KEY_CG_PPT_TERM_PLAN_LIFE= "ppttermplanlife";
    public static final String KEY_CG_TERMP_PLAN_POLICY= "termplanpolicy";


    public static final String KEY_DOWNLOAD_CAT_ID="download_catid";

    // Constructor
    public SessionManager(Context context){
        // Held so that checkLogin can start an activity.
        this._context = context;
        // Only this app can read the file.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is created per instance and reused by every setter. Each setter stages its
        // puts and then commits, so nothing staged is left pending between calls.
        editor = pref.edit();
    }



    public void setActvityname(String ACTIVITYNAME){
        // commit writes to storage synchronously before returning; its boolean result is not
        // checked.
        editor.putString(KEY_ACTIVITYNAME, ACTIVITYNAME);
        editor.commit();
    }

    public void StorevarificationStatus(String VerificationStatus){
        editor.putString(KEY_VERIFICATION_STATUS, VerificationStatus);
        editor.commit();
    }




    /**
     * All fifteen values are staged and then written by one commit, so a reader never sees half of
     * a new set. A null argument removes that key (putString with null acts as remove), so
     * getUserDetails then returns the default for it; for example, a null return1 reads back as
     * "6.7".
     */
    public void StoreAnnualPremiumdata(String cgkasppremium,String cgkaspppt,String cgkaspterm,
                                       String cgkaspgauranteematurity,
                                       String cgkotakplatiniumpremium,String cgpremiumppt,
                                       String cgpolicyterm,
                                       String return1,String return2,
                                       String return3,String return4,String return5,String termplanlife,
                                       String ppttermplanlife,String termplanpolicy)
    {
        editor.putString(KEY_CG_KASP_PREMIUM, cgkasppremium);
        editor.putString(KEY_CG_KASP_PPT, cgkaspppt);
        editor.putString(KEY_CG_KASP_TERM, cgkaspterm);
        editor.putString(KEY_CG_KASP_GAURANTEE_MATURITY, cgkaspgauranteematurity);
        editor.putString(KEY_CG_KOTAK_PLATINUM_PREMIUM, cgkotakplatiniumpremium);
        editor.putString(KEY_CG_PREMIUM_PPT,cgpremiumppt);
        editor.putString(KEY_CG_POLICY_TERM,cgpolicyterm);
        editor.putString(KEY_CG_RETURN1, return1);
        editor.putString(KEY_CG_RETURN2, return2);
        editor.putString(KEY_CG_RETURN3, return3);
        editor.putString(KEY_CG_RETURN4, return4);
        editor.putString(KEY_CG_RETURN5, return5);
        editor.putString(KEY_CG_PREMIUM_TERM_PLAN_LIFE, termplanlife);
        editor.putString(KEY_CG_PPT_TERM_PLAN_LIFE, ppttermplanlife);
        editor.putString(KEY_CG_TERMP_PLAN_POLICY, termplanpolicy);

        // commit changes
        editor.commit();

    }



    /**
     * Same pattern as the other Store methods: seven puts, one commit. A null noofpolicy removes
     * the key, and getUserDetails then yields "4".
     */
    public void StoreAdvisorData(String noofpolicy,String monthlyrs,String nextyear,
                                       String businesspremium,
                                       String firstyearcommission,String secondandfirstcommission,
                                       String remaningyear){

        editor.putString(KEY_ADVISOR_POLICY_NO,noofpolicy);
        editor.putString(KEY_ADVISOR_POLICY_PREMIUM,monthlyrs);
        editor.putString(KEY_ADVISOR_NEXT_YEAR,nextyear);
        editor.putString(KEY_ADVISOR_BUSINESS_PREMIUM,businesspremium);
        editor.putString(KEY_ADVISOR_FIRST_YEAR_COMMISSION,firstyearcommission);
        editor.putString(KEY_ADVISOR_2AND3_YEAR_COMMISSION,secondandfirstcommission);
        editor.putString(KEY_ADVISOR_REMANING_YEAR,remaningyear);

        // commit changes
        editor.commit();
    }

    /**
     * Nine agency values staged and then written in one commit; absent ones read back with their
     * defaults.
     */
    public void StoreAgencyData(String recruit,String achieveeveryear,String agentattrition,
                                       String teamcommission,
                                       String caserate,String casesize,
                                       String growatannually,String businessdo,
                                       String sopmonth){

        editor.putString(KEY_AGENCY_RECRUIT,recruit);
        editor.putString(KEY_AGENCY_ACHIEVE_YEAR,achieveeveryear);
        editor.putString(KEY_AGENCY_AGENT_ATTRITION,agentattrition);
        editor.putString(KEY_AGENCY_TEAM_COMMISSION,teamcommission);
        editor.putString(KEY_AGENCY_CASE_RATE,caserate);
        editor.putString(KEY_AGENCY_CASE_SIZE,casesize);
        editor.putString(KEY_AGENCY_CASE_SIZE_GROWAT_ANNUALLY,growatannually);
        editor.putString(KEY_AGENCY_BUSINESS,businessdo);
        editor.putString(KEY_AGENCY_SOP_MONTH,sopmonth);

        // commit changes
        editor.commit();
    }




    /**
     * Twelve values staged and then committed together; the case rate stored here under
     * KEY_BM_CASE_RATE is separate from the agency case rate.
     */
    public void StoreBranchManagerData(String team,String activisationnewla,String vintagela,
                                       String myfos,
                                       String tergetyear,String annuallagentrate,String bmcaserate,
                                       String bmcasesize,String bmfirstyearcommission,
                                       String renewalcommission,
                                       String bmcasesizegrowing,String bmnextyear){

        editor.putString(KEY_BM_TEAM_SIZE,team);
        editor.putString(KEY_BM_ACTIVISATIONLA,activisationnewla);
        editor.putString(KEY_BM_VINTAGE_LA,vintagela);
        editor.putString(KEY_BM_FOS,myfos);
        editor.putString(KEY_BM_TARGET_YEAR,tergetyear);
        editor.putString(KEY_BM_ANNUALL_AGENT_RATE,annuallagentrate);
        editor.putString(KEY_BM_CASE_RATE,bmcaserate);
        editor.putString(KEY_BM_CASE_SIZE,bmcasesize);
        editor.putString(KEY_BM_FYC_COMMISSION,bmfirstyearcommission);
        editor.putString(KEY_BM_RENEWAL_COMMISSIN,renewalcommission);
        editor.putString(KEY_BM_CASESIZE_GROWING_ANNUALLY,bmcasesizegrowing);
        editor.putString(KEY_BM_FORNEXTYEAR,bmnextyear);

        // commit changes
        editor.commit();
    }

    /**
     * Sets the login flag in the same commit as the user fields, so isLoggedIn can only turn true
     * together with the stored identity. This must be called before checkLogin stops redirecting
     * to LoginActivity.
     */
    public void StoreUserData(String userid,String name,String mobile,String email,
                              String companyid,String stateid,String cityid){
        // Storing login value as TRUE

        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_USER_ID,userid);
        editor.putString(KEY_USER_NAME,name);
        editor.putString(KEY_USER_MOBILE,mobile);
        editor.putString(KEY_USER_EMAIL,email);
        editor.putString(KEY_USER_COMPANYID,companyid);
        editor.putString(KEY_USER_STATE_ID,stateid);
        editor.putString(KEY_USER_CITY_ID,cityid);

        // commit changes
        editor.commit();
    }


    /**
     * Stores the image value on its own, without touching the login flag or the other user fields.
     */
    public void StoreUserProfile(String userimg){
        editor.putString(KEY_USER_IMG,userimg);

        // commit changes
        editor.commit();
    }



    /**
     * Writes the received code and the status in one commit so the two always change together.
     */
    public void CheckSMSVerificationNoActivity(String reccode,String actstatus){
        editor.putString(KEY_RECEIVECODE, reccode);
        editor.putString(KEY_VERSTATUS, actstatus);
        editor.commit();
    }

    /**
     * Overwrites any earlier encoded image; getUserDetails returns "" when none is stored.
     */
    public void setEncodedImage(String encodeo_image){
        editor.putString(KEY_ENODEDED_STRING, encodeo_image);
        editor.commit();
    }


    /**
     * Code and URL are committed together; read back, an absent code gives "0" and an absent URL
     * gives "".
     */
    public void createUserSendSmsUrl(String code, String websiteurl) {
        editor.putString(KEY_CODE, code);
        editor.putString(KEY_SMSURL, websiteurl);

        editor.commit();

    }



    /**
     * The token reads back as "0" until this has been called, and again after logoutUser.
     */
    public void StoreTokanFCM(String FCMTokan){

        editor.putString(KEY_FCMTOKAN, FCMTokan);
        editor.commit();
    }

    /**
     * Check login method wil check user login status
     * If false it will redirect user to login page
     * Else won't do anything
     * */
    public void checkLogin(){
        // Check login status
        if(!this.isLoggedIn()){
            // user is not logged in redirect him to Login Activity
            Intent i = new Intent(_context, LoginActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Staring Login Activity
            _context.startActivity(i);
        }

    }


    /**
     * Get stored session data
     * */
    public HashMap<String, String> getUserDetails(){
        // Builds a new map on each call from the values on disk at that moment. Edits to the
        // returned map are never written back, and later setter calls do not update a map already
        // returned.
        HashMap<String, String> user = new HashMap<String, String>();

        // Defaults differ by key: identifiers and codes fall back to "0", free-text fields fall
        // back to "". A caller testing for "no value" has to check for the right one.
        user.put(KEY_FCMTOKAN,pref.getString(KEY_FCMTOKAN, "0"));
        user.put(KEY_ACTIVITYNAME , pref.getString(KEY_ACTIVITYNAME, ""));
        user.put(KEY_RECEIVECODE , pref.getString(KEY_RECEIVECODE, "0"));
        user.put(KEY_VERSTATUS , pref.getString(KEY_VERSTATUS, "0"));
        user.put(KEY_CODE , pref.getString(KEY_CODE, "0"));
        user.put(KEY_SMSURL , pref.getString(KEY_SMSURL, ""));
        user.put(KEY_ENODEDED_STRING , pref.getString(KEY_ENODEDED_STRING, ""));
        user.put(KEY_VERIFICATION_STATUS , pref.getString(KEY_VERIFICATION_STATUS, ""));

        // Calculator keys fall back to fixed numbers in string form, so a first run or a run after
        // logoutUser still gets usable inputs; with nothing stored, the map holds "4" under
        // KEY_ADVISOR_POLICY_NO and "7.5" under KEY_ADVISOR_2AND3_YEAR_COMMISSION.
        user.put(KEY_ADVISOR_POLICY_NO , pref.getString(KEY_ADVISOR_POLICY_NO, "4"));
        user.put(KEY_ADVISOR_POLICY_PREMIUM , pref.getString(KEY_ADVISOR_POLICY_PREMIUM, "30000"));
        user.put(KEY_ADVISOR_NEXT_YEAR , pref.getString(KEY_ADVISOR_NEXT_YEAR, "30"));
        user.put(KEY_ADVISOR_BUSINESS_PREMIUM , pref.getString(KEY_ADVISOR_BUSINESS_PREMIUM, "15"));
        user.put(KEY_ADVISOR_FIRST_YEAR_COMMISSION , pref.getString(KEY_ADVISOR_FIRST_YEAR_COMMISSION, "30"));
        user.put(KEY_ADVISOR_2AND3_YEAR_COMMISSION , pref.getString(KEY_ADVISOR_2AND3_YEAR_COMMISSION, "7.5"));
        user.put(KEY_ADVISOR_REMANING_YEAR , pref.getString(KEY_ADVISOR_REMANING_YEAR, "5"));

        // Agency defaults apply per key, so storing only some values mixes stored and default
        // figures in the result.
        user.put(KEY_AGENCY_RECRUIT , pref.getString(KEY_AGENCY_RECRUIT, "12"));
        user.put(KEY_AGENCY_ACHIEVE_YEAR , pref.getString(KEY_AGENCY_ACHIEVE_YEAR, "30"));
        user.put(KEY_AGENCY_AGENT_ATTRITION , pref.getString(KEY_AGENCY_AGENT_ATTRITION, "30"));
        user.put(KEY_AGENCY_TEAM_COMMISSION , pref.getString(KEY_AGENCY_TEAM_COMMISSION, "30"));
        user.put(KEY_AGENCY_CASE_RATE , pref.getString(KEY_AGENCY_CASE_RATE, "2"));
        user.put(KEY_AGENCY_CASE_SIZE , pref.getString(KEY_AGENCY_CASE_SIZE, "50000"));
        user.put(KEY_AGENCY_CASE_SIZE_GROWAT_ANNUALLY , pref.getString(KEY_AGENCY_CASE_SIZE_GROWAT_ANNUALLY, "15"));
        user.put(KEY_AGENCY_BUSINESS , pref.getString(KEY_AGENCY_BUSINESS, "30"));
        user.put(KEY_AGENCY_SOP_MONTH , pref.getString(KEY_AGENCY_SOP_MONTH, "60"));



        // Branch manager values; each absent key gets its own default string.
        user.put(KEY_BM_CASE_RATE , pref.getString(KEY_BM_CASE_RATE, "2"));
        user.put(KEY_BM_TEAM_SIZE , pref.getString(KEY_BM_TEAM_SIZE, "10"));
        user.put(KEY_BM_ACTIVISATIONLA , pref.getString(KEY_BM_ACTIVISATIONLA, "30"));
        user.put(KEY_BM_VINTAGE_LA , pref.getString(KEY_BM_VINTAGE_LA, "10"));
        user.put(KEY_BM_FOS , pref.getString(KEY_BM_FOS, "100"));
        user.put(KEY_BM_TARGET_YEAR , pref.getString(KEY_BM_TARGET_YEAR, "120"));
        user.put(KEY_BM_ANNUALL_AGENT_RATE , pref.getString(KEY_BM_ANNUALL_AGENT_RATE, "30"));
        user.put(KEY_BM_CASE_RATE , pref.getString(KEY_BM_CASE_RATE, "2"));
        user.put(KEY_BM_CASE_SIZE , pref.getString(KEY_BM_CASE_SIZE, "50000"));
        user.put(KEY_BM_FYC_COMMISSION , pref.getString(KEY_BM_FYC_COMMISSION, "30"));
        user.put(KEY_BM_RENEWAL_COMMISSIN , pref.getString(KEY_BM_RENEWAL_COMMISSIN, "5"));
        user.put(KEY_BM_CASESIZE_GROWING_ANNUALLY , pref.getString(KEY_BM_CASESIZE_GROWING_ANNUALLY, "15"));
        user.put(KEY_BM_FORNEXTYEAR , pref.getString(KEY_BM_FORNEXTYEAR, "30"));



        // User fields written by StoreUserData and StoreUserProfile; an absent user id gives "0",
        // and the name gives "".
        user.put(KEY_USER_ID , pref.getString(KEY_USER_ID, "0"));
        user.put(KEY_USER_NAME , pref.getString(KEY_USER_NAME, ""));
        user.put(KEY_USER_MOBILE , pref.getString(KEY_USER_MOBILE, "0"));
        user.put(KEY_USER_EMAIL , pref.getString(KEY_USER_EMAIL, ""));
        user.put(KEY_USER_COMPANYID , pref.getString(KEY_USER_COMPANYID, ""));
        user.put(KEY_USER_STATE_ID , pref.getString(KEY_USER_STATE_ID, ""));
        user.put(KEY_USER_CITY_ID , pref.getString(KEY_USER_CITY_ID, ""));
        user.put(KEY_USER_IMG , pref.getString(KEY_USER_IMG, ""));


        // Defaults for the StoreAnnualPremiumdata group, used until those values are stored or
        // after they are removed by a null argument or by logoutUser.
        user.put(KEY_CG_KASP_PREMIUM , pref.getString(KEY_CG_KASP_PREMIUM, "200000"));
        user.put(KEY_CG_KASP_PPT , pref.getString(KEY_CG_KASP_PPT, "10"));
        user.put(KEY_CG_KASP_TERM , pref.getString(KEY_CG_KASP_TERM, "20"));
        user.put(KEY_CG_KASP_GAURANTEE_MATURITY , pref.getString(KEY_CG_KASP_GAURANTEE_MATURITY, "4100000"));
        user.put(KEY_CG_KOTAK_PLATINUM_PREMIUM , pref.getString(KEY_CG_KOTAK_PLATINUM_PREMIUM, "200000"));
        user.put(KEY_CG_PREMIUM_PPT , pref.getString(KEY_CG_PREMIUM_PPT, "10"));
        user.put(KEY_CG_POLICY_TERM , pref.getString(KEY_CG_POLICY_TERM, "20"));
        user.put(KEY_CG_RETURN1 , pref.getString(KEY_CG_RETURN1, "6.7"));
        user.put(KEY_CG_RETURN2 , pref.getString(KEY_CG_RETURN2, "8"));
        user.put(KEY_CG_RETURN3 , pref.getString(KEY_CG_RETURN3, "10"));
        user.put(KEY_CG_RETURN4 , pref.getString(KEY_CG_RETURN4, "12"));
        user.put(KEY_CG_RETURN5 , pref.getString(KEY_CG_RETURN5, "15"));
        user.put(KEY_CG_PREMIUM_TERM_PLAN_LIFE , pref.getString(KEY_CG_PREMIUM_TERM_PLAN_LIFE, "10000"));
        user.put(KEY_CG_PPT_TERM_PLAN_LIFE , pref.getString(KEY_CG_PPT_TERM_PLAN_LIFE, "10"));
        user.put(KEY_CG_TERMP_PLAN_POLICY , pref.getString(KEY_CG_TERMP_PLAN_POLICY, "40"));






        // return user
        return user;
    }




    /**
     * Clear session details
     * */
    public void logoutUser(){
        // Clearing all data from Shared Preferences
        editor.clear();
        // clear drops every key in the file, not only the user fields: the login flag, the FCM
        // token, the verification values and all calculator inputs go too. Afterwards isLoggedIn
        // returns false and getUserDetails returns nothing but defaults.
        editor.commit();
    }




    /**
     * Quick check for login
     * **/
    // Get Login State
    public boolean isLoggedIn(){
        // A missing flag counts as logged out, so a fresh install or a cleared file reads false
        // until StoreUserData runs.
        return pref.getBoolean(IS_LOGIN, false);
    }


    // Get Activation State
    public boolean isActivated(){
        // Like isLoggedIn, a missing entry means false.
        return pref.getBoolean(IS_ACTIVATED, false);
    }


}
