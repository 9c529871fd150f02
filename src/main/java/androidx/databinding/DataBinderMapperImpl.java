package androidx.databinding;

/**
 * The app's merged binding mapper: the app module's mapper together with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.almefen.spliter.ai.DataBinderMapperImpl());
  }
}
