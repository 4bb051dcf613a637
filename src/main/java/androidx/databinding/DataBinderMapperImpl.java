package androidx.databinding;

/**
 * The root mapper that DataBindingUtil instantiates; normally generated into the app module. It
 * adds the app's mapper, which in turn brings in the data binding library's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elvivan.joytalk.DataBinderMapperImpl());
  }
}
