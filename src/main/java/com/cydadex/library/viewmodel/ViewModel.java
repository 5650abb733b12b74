/*
 * Base view model for data-binding screens. It holds an observable flag that layouts can bind to
 * for visibility, a page counter, two parameter maps and an optional callback of type VC. The
 * constructor takes the application from BaseApplication and creates both maps. onDestroy drops
 * the callback, then clears and nulls both maps, so getParams returns null afterwards. init and
 * getListData do nothing here and are meant for subclasses to override.
 */
package com.cydadex.library.viewmodel;

import android.app.Application;

import androidx.collection.ArrayMap;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.cydadex.library.application.BaseApplication;

public class ViewModel<VC extends OnViewModelCallback> extends BaseObservable {

  public  ObservableBoolean mBoolShowLayout = new ObservableBoolean(true);
  /**
   * 页码
   */
  protected int page = 0;

  /**
   * 全局上下文引用
   */
  protected Application application;

  protected ArrayMap<String, Object> params;
  protected ArrayMap<String, String> childParams;

  /**
   * 控制器接口获取数据需要时使用
   */
  protected VC onViewModelCallback = null;


  public ViewModel(){
    application = BaseApplication.getApp();
    params = new ArrayMap<>();
    childParams = new ArrayMap<>();
  }

  public ArrayMap<String,Object> getParams(){
    return params;
  }

  public void setOnViewModelCallback(VC onViewModelCallback) {
    this.onViewModelCallback = onViewModelCallback;
  }

  protected final  void showLayout(){
    if(!mBoolShowLayout.get()){
      mBoolShowLayout.set(true);
    }
  }

  protected final  void hideLayout(){
    if(mBoolShowLayout.get()){
      mBoolShowLayout.set(false);
    }
  }

  public VC getOnViewModelCallback() {
    return onViewModelCallback;
  }

  public void init(){}

  public void onDestroy() {
    if (onViewModelCallback != null) {
      onViewModelCallback = null;
    }
    childParams.clear();
    params.clear();
    childParams = null;
    params = null;
  }

  public void getListData(boolean isRefresh){}

}
