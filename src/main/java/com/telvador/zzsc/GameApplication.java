/*
 * An application class that takes all its behaviour from QuickSdkApplication and adds nothing of
 * its own.
 */
package com.telvador.zzsc;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

}
