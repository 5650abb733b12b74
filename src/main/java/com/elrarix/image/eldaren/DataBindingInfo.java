package com.elrarix.image.eldaren;

/**
 * Holds only the naming rules that tie each Activity, Fragment and ViewModel to its binding class.
 */
public class DataBindingInfo {

    /**
     * Activity BindingName规则 ActivityXxxBinding
     * Fragment BindingName规则 FragmentXxxBinding
     *
     * ViewModel规则  XxxViewModel
     */
}
