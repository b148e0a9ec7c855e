// Stand-in for the data-binding compiler's generated app-level mapper, which DataBindingUtil loads by name: it hands on to the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garrolin.scratch.lib.DataBinderMapperImpl());
  }
}
