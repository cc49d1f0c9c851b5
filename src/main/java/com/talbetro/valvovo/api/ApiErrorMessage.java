/*
 * Turns numeric error codes from the backend and from the app itself into localized messages,
 * using a code-to-string-resource map. One instance is built from the application context, and get
 * fills the map once. getMessage(code, apiId) first swaps code 5001 for an API-specific code and
 * then looks the code up. Codes not in the map fall back to the generic unknown_error_code text.
 * Each lookup builds a fresh Resources object for the language stored in AppSettings, so a change
 * of language preference shows up on the next message without rebuilding the map.
 */
package com.talbetro.valvovo.api;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.talbetro.valvovo.R;

import java.util.HashMap;
import java.util.Locale;

import app.prefs.AppSettings;

public class ApiErrorMessage {

  /**
   * Callers pass these ids to getMessage(int, int), which uses them only to choose how code 5001
   * is replaced; any other id leaves the code as it is.
   */
  public static int API_ID_SEND_MONEY = 1;
  public static int API_ID_PAYMENT = 2;

  private Context context;
  /**
   * Maps each error code to a string resource id. Only assignErrorCodes fills it, and get calls
   * assignErrorCodes right after the constructor, so the map is filled before any caller can reach
   * the instance.
   */
  private HashMap<Integer, Integer> errorResources;
  private static ApiErrorMessage instance;

  /**
   * Reads languagePreference each time it is called, so no locale is cached. The DisplayMetrics
   * stay at their defaults because this class reads only strings from the result.
   */
  private Resources getLocalizedResource() {
    Configuration conf = new Configuration();
    conf.setLocale(new Locale(AppSettings.getInstance(context).languagePreference));
    DisplayMetrics metrics = new DisplayMetrics();
    Resources resources = new Resources(context.getAssets(), metrics, conf);
    return resources;
  }

  private ApiErrorMessage(Context context) {
    this.context = context;
  }

  /**
   * The keys are unique, so no put overwrites another. Code 40404 maps to the no-internet text,
   * and 9001 and 9002 are the codes that getMessage(int, int) swaps in for 5001.
   */
  private void assignErrorCodes() {
    errorResources = new HashMap<>();

    errorResources.put(1003, R.string.wallet_not_found);
    errorResources.put(9001, R.string.payment_not_allowed);
    errorResources.put(9002, R.string.send_money_not_allowed);
    errorResources.put(4000, R.string.e4000);
    errorResources.put(5000, R.string.e5000);
    errorResources.put(4004, R.string.e4004);
    errorResources.put(4001, R.string.e4001);
    errorResources.put(4011, R.string.e4011);
    errorResources.put(4006, R.string.e4006);
    errorResources.put(406, R.string.e406);
    errorResources.put(5040, R.string.service_call_time_out);
    errorResources.put(5020, R.string.service_call_failed);
    errorResources.put(4044, R.string.e4044);
    errorResources.put(4010, R.string.e4010);
    errorResources.put(4055, R.string.e4055);
    errorResources.put(4005, R.string.e4005);
    errorResources.put(4040, R.string.e4040);
    errorResources.put(4012, R.string.e4012);
    errorResources.put(4013, R.string.e4013);
    errorResources.put(4014, R.string.e4014);
    errorResources.put(4015, R.string.e4015);
    errorResources.put(4016, R.string.e4016);
    errorResources.put(4017, R.string.e4017);
    errorResources.put(4002, R.string.e4002);
    errorResources.put(4003, R.string.e4003);
    errorResources.put(4401, R.string.e4401);
    errorResources.put(4402, R.string.e4402);
    errorResources.put(4403, R.string.e4403);
    errorResources.put(4404, R.string.e4404);
    errorResources.put(4405, R.string.e4405);
    errorResources.put(4406, R.string.e4406);
    errorResources.put(4407, R.string.e4407);
    errorResources.put(4408, R.string.e4408);
    errorResources.put(5200, R.string.e5200);
    errorResources.put(4200, R.string.e4200);
    errorResources.put(4201, R.string.e4201);

    errorResources.put(9050, R.string.e9050);
    errorResources.put(9051, R.string.e9051);
    errorResources.put(9052, R.string.e9052);
    errorResources.put(4202, R.string.e4202);
    errorResources.put(4203, R.string.e4203);
    errorResources.put(4204, R.string.e4204);
    errorResources.put(4036, R.string.e4036);
    errorResources.put(4037, R.string.e4037);
    errorResources.put(4038, R.string.e4038);
    errorResources.put(4061, R.string.e4061);
    errorResources.put(4430, R.string.e4430);
    errorResources.put(4062, R.string.e4062);
    errorResources.put(4063, R.string.e4063);
    errorResources.put(4064, R.string.e4064);
    errorResources.put(4065, R.string.e4065);
    errorResources.put(4066, R.string.e4066);
    errorResources.put(4067, R.string.e4067);
    errorResources.put(4414, R.string.e4414);
    errorResources.put(4418, R.string.e4418);
    errorResources.put(4410, R.string.e4410);
    errorResources.put(5100, R.string.e5100);
    errorResources.put(5001, R.string.e5001);

    errorResources.put(44010, R.string.e44010);
    errorResources.put(44030, R.string.e44030);
    errorResources.put(44020, R.string.e44020);
    errorResources.put(44000, R.string.e44000);
    errorResources.put(44040, R.string.e44040);
    errorResources.put(44050, R.string.e44050);
    errorResources.put(44060, R.string.e44060);
    errorResources.put(44070, R.string.e44070);
    errorResources.put(40410, R.string.e40410);
    errorResources.put(40404, R.string.no_internet_dialog_msg);
    errorResources.put(50100, R.string.e50100);
    errorResources.put(41010, R.string.e41010);
    errorResources.put(50300, R.string.e50300);

    errorResources.put(40420, R.string.e40420);
    errorResources.put(40440, R.string.e40440);
    errorResources.put(40430, R.string.e40430);
    errorResources.put(40320, R.string.e40320);
    errorResources.put(45000, R.string.e45000);
    errorResources.put(45010, R.string.e45010);
    errorResources.put(50010, R.string.e50010);
    errorResources.put(50200, R.string.e50200);
    errorResources.put(5030, R.string.e5030);
    errorResources.put(4400, R.string.e4400);

    errorResources.put(4425, R.string.e4425);
    errorResources.put(4426, R.string.e4426);

    errorResources.put(4505, R.string.e4505);

    errorResources.put(4022, R.string.e4022);
    errorResources.put(4023, R.string.e4023);

    errorResources.put(4045, R.string.e4045);
    errorResources.put(4046, R.string.e4046);

    errorResources.put(4018, R.string.e4018);

    errorResources.put(4020, R.string.e4020);
    errorResources.put(4021, R.string.e4021);

    errorResources.put(4423, R.string.e4423);
    errorResources.put(4424, R.string.e4424);

    errorResources.put(4032, R.string.e4032);
    errorResources.put(4700, R.string.e4700);
    errorResources.put(4701, R.string.e4701);
    errorResources.put(4702, R.string.e4702);
    errorResources.put(4703, R.string.e4703);

    errorResources.put(4007, R.string.e4007);
    errorResources.put(4029, R.string.e4029);
    errorResources.put(4019, R.string.e4019);
    errorResources.put(4052, R.string.e4052);
    errorResources.put(4053, R.string.e4053);
    errorResources.put(4054, R.string.e4054);
    errorResources.put(4057, R.string.e4057);
    errorResources.put(4058, R.string.e4058);

    errorResources.put(4102, R.string.e4102);
    errorResources.put(4103, R.string.e4103);
    errorResources.put(4034, R.string.e4034);
    errorResources.put(4039, R.string.e4039);
    errorResources.put(4041, R.string.e4041);
  }

  /**
   * Keeps the application context rather than the caller's context, so the shared instance does
   * not hold on to an activity. Only the first call's context is used.
   */
  public static ApiErrorMessage get(Context context) {
    if (instance == null) {
      instance = new ApiErrorMessage(context.getApplicationContext());
      instance.assignErrorCodes();
    }
    return instance;
  }

  /**
   * Once any args are passed, resId is ignored and the result is the generic unknown-error text
   * from getGeneralErrorMessageWithCode. Only a call with no args, or a null array, reads resId.
   */
  private String getFromResource(int resId, String... args) {
    if (args == null || args.length == 0) {
      return getLocalizedResource().getString(resId);
    } else {
      return getGeneralErrorMessageWithCode(args);
    }
  }

  /**
   * Example: 4000 is in the map, so it returns R.string.e4000. 1234 is not, so it goes down the
   * args path and returns the unknown_error_code text.
   */
  private String getMessage(int code) {
    if (hasCode(code)) {
      return getFromResource(errorResources.get(code));
    } else return getFromResource(R.string.unknown_error_code, String.valueOf(code));
  }

  /**
   * Returns the localized unknown_error_code string exactly as stored, whatever args hold.
   */
  public String getGeneralErrorMessageWithCode(String... args) {
    String initMsg = getLocalizedResource().getString(R.string.unknown_error_code);
    return initMsg;
  }

  /**
   * Example: code 5001 with apiId 1 becomes 9002 (send_money_not_allowed), and with apiId 2 it
   * becomes 9001 (payment_not_allowed). With apiId 0, or any other code, the lookup runs
   * unchanged.
   */
  public String getMessage(int code, int apiId) {
    if (apiId == API_ID_SEND_MONEY && code == 5001) {
      code = 9002;
    }

    if (apiId == API_ID_PAYMENT && code == 5001) {
      code = 9001;
    }
    return getMessage(code);
  }

  public boolean hasCode(int code) {
    return errorResources.containsKey(code);
  }
}
