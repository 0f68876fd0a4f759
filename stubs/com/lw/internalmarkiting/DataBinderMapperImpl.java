// Stand-in for the maker's ad library's data-binding mapper (served by no registry): maps no layout.
package com.lw.internalmarkiting;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
