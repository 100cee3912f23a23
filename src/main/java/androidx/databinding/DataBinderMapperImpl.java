/*
 * Combines the app module's and the uibase module's binding mappers into one lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galletec.chliulanqichbb.DataBinderMapperImpl());
    addMapper(new com.pelbenor.uibase.DataBinderMapperImpl());
  }
}
