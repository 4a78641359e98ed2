/*
 * Dagger members injector for ImagesInfoViewHolder. attach resolves the Picasso binding, and
 * injectMembers copies it into the holder's field. attach must run before injectMembers.
 */
package com.welvizo.feature.important;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@code com.welvizo.feature.important.ImagesInfoViewHolder}
 */
public final class ImagesInfoViewHolder$$InjectAdapter extends Binding<ImagesInfoViewHolder> implements MembersInjector<ImagesInfoViewHolder> {
  private Binding<Picasso> mPicasso;

  public ImagesInfoViewHolder$$InjectAdapter() {
    // The provide key is null and no Provider is implemented, so this binding can only fill an
    // existing holder.
    super(null, "members/com.welvizo.feature.important.ImagesInfoViewHolder", false, ImagesInfoViewHolder.class);
  }

  @Override
  public void attach(Linker linker) {
    mPicasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ImagesInfoViewHolder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Picasso is needed only for field injection, so nothing is added to getBindings.
    injectMembersBindings.add(mPicasso);
  }

  @Override
  public void injectMembers(ImagesInfoViewHolder object) {
    object.mPicasso = mPicasso.get();
  }
}
