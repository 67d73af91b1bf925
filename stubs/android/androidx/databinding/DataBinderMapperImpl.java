/*
 * Stand-in for the mapper that the data-binding annotation processor generates; this build runs no
 * such processor. It maps no layouts, since the app's screens use findViewById.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
