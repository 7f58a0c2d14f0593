package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates (a data-binding build generates it per
 * app): it hands each layout on to the app's own com.evtetec.starwarshub_goo.DataBinderMapperImpl,
 * which brings in the library adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evtetec.starwarshub_goo.DataBinderMapperImpl());
  }
}
