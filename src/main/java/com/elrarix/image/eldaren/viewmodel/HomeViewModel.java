/*
 * A ViewModel subclass with no members of its own, so all its behaviour is inherited.
 */
package com.elrarix.image.eldaren.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;

public class HomeViewModel extends ViewModel {
}
