/*
 * Supplies a new, empty parameter map on each call; the context argument is not read.
 */
package com.telsatra.motunhomeyh.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Netparameter {
       public static Map initParameter(Context context){
           Map map=new HashMap<>();

           return map;
       }
}
