/*
 * Hides or shows the soft keyboard through InputMethodManager. The delayed variants post a message
 * to a Handler bound to the calling thread's looper, so they must be called on a thread that has
 * one, such as the main thread. Every keyboard call swallows its exceptions.
 */
package com.talbetro.valvovo.helper;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void closeKeyBoardDelayed(Context context, View view){
        // After 500 ms, clears focus and hides the keyboard only if it was shown implicitly;
        // returning false lets the Handler's empty handleMessage run as well.
        new Handler(msg -> {
            if (view!=null){
                try {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager)
                            context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
                catch (Exception ex){

                }
            }
            return false;
        }).sendEmptyMessageDelayed(0,500);

        Log.d("KeyboardUtils","Trying to close with delay 500");
    }

    public static void closeKeyBoard(Context context, View view){
        if (view!=null){
            try {
                view.clearFocus();
                InputMethodManager imm = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open.
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            catch (Exception ex){
            }
        }

        Log.d("KeyboardUtils","Trying to close");
    }

    public static void showKeyBoard(Context context, EditText editText){
        // Focus moves at once and the keyboard is requested 250 ms later, so the request comes
        // after editText holds focus.
        editText.requestFocus();
        new Handler(msg -> {
            try {
                InputMethodManager imm = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

            }
            catch (Exception ex){
            }

            return false;
        }).sendEmptyMessageDelayed(0, 250);

        Log.d("KeyboardUtils","Trying to open with delay 500");
    }
}
