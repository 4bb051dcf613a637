/*
 * Declares an empty public adapter class that holds no state and defines no behaviour yet.
 */
package com.elvivan.joytalk.ui.user.adapter;

public class GreetingOnesAdapter {
}
