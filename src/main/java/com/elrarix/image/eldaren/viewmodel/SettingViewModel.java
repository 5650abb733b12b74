/*
 * Declares no members; every behaviour comes from the inherited ViewModel.
 */
package com.elrarix.image.eldaren.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;

public class SettingViewModel extends ViewModel{

}
