package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil looks up by this name (the data binding compiler would
 * generate it): the app module's mapper, which in turn lists the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app module's own mapper; the merged mapper asks each added mapper in turn for
    // a layout.
    addMapper(new com.elrarix.image.eldaren.DataBinderMapperImpl());
  }
}
