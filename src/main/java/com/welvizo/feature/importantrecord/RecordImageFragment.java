/*
 * Shows a four-column grid of picked photos followed by a camera tile, letting a user with a uuid
 * add pictures from the gallery or the camera. The photo list lives in the host MainActivity's
 * ImageCache; each new picture goes through ImageUtil.compressImage into a new path, that path is
 * appended there, and the adapter is refilled from the list plus the default marker. Activity
 * results reach onActivityResultImage through the listener registered with MainActivity in
 * onCreate and removed in onDestroy. The finish button posts a ScrollEvent that
 * ImportantRecordFragment handles.
 */
package com.welvizo.feature.importantrecord;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.welvizo.R;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.feature.importantrecord.event.ScrollEvent;
import com.welvizo.feature.login.LoginActivity;
import com.welvizo.feature.main.MainActivity;
import com.welvizo.util.DisplayUtil;
import com.welvizo.util.FileUtil;
import com.welvizo.util.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecordImageFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		MainActivity.ActivityResultImageEvent {

	@InjectView(R.id.ImageGrid)
	GridView mImageGridView;

	@InjectView(R.id.finishImage)
	Button mFinishImage;

	ImageAdapter mAdapter;

	/**
	 * Path of the file handed to the camera; set when the camera is chosen, then read and deleted
	 * when request code 1 comes back.
	 */
	private String mCameraFileName;
	/**
	 * Request code for gallery picks; camera shots use the literal 1.
	 */
	private final static int PHOTO = 0;

	private float padding;
	private int columnWidth;

	@Inject
	Session mSession;
	@Inject
	Bus mBus;

	public static RecordImageFragment newInstance() {
		RecordImageFragment fragment = new RecordImageFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a MainActivity, or the casts here and in getPhotoList throw
		// ClassCastException.
		Resources r = getResources();
		((MainActivity) getActivity()).addResultImageEvent(this);
		padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, r.getDisplayMetrics());
		// Four columns share the width left after five paddings (two edges and three gaps); for
		// example a 1080-pixel screen at density 3 gives padding 12 and (1080 - 60) / 4 = 255.
		columnWidth = (int) ((DisplayUtil.getScreenWidth(getActivity()) - 5 * padding) / 4);
		mAdapter = new ImageAdapter(getActivity(), columnWidth);

		List<String> photos = getPhotoList();
		mAdapter.setData(photos);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.improtant_image_record_fragment, container,
				false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View container, Bundle savedInstanceState) {
		mImageGridView.setNumColumns(4);
		mImageGridView.setColumnWidth(columnWidth);
		mImageGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mImageGridView.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
		mImageGridView.setHorizontalSpacing((int) padding);
		mImageGridView.setVerticalSpacing((int) padding);

		mImageGridView.setOnItemClickListener(this);
		mImageGridView.setAdapter(mAdapter);
		// The last item is always the camera tile, so more than one item means at least one real
		// photo; two cached images give a count of 3 and show the button.
		if (mAdapter.getCount() > 1) {
			mFinishImage.setVisibility(View.VISIBLE);
		} else {
			mFinishImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((MainActivity) getActivity()).removeResultImageEvent(this);
		ButterKnife.reset(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the last position, the camera tile, reacts; taps on photos do nothing.
		if (position == mAdapter.getCount() - 1) {
			// 点击add按钮 进入拍照或选择照片
			if (mSession.hasUserUuid()) {
				// Without a user uuid the user is sent to LoginActivity instead of the photo
				// dialog.
				openPhoto();
			} else {
				this.startActivity(new Intent(getActivity(), LoginActivity.class));
			}
		}
	}

	@OnClick(R.id.finishImage)
	public void onFinishClicked() {
		if (mSession.hasUserUuid()) {
			// ImportantRecordFragment subscribes to ScrollEvent and moves its pager back to page
			// 0.
			mBus.post(new ScrollEvent());
		} else {
			this.startActivity(new Intent(getActivity(), LoginActivity.class));
		}
	}

	private void openPhoto() {
		showPhotoDialog();
	}

	private List<String> getPhotoList() {
		List<String> images = new ArrayList<String>();
		MainActivity activity = (MainActivity) getActivity();
		// Copies into a new list so appending the default marker leaves ImageCache unchanged.
		List<String> imagesData = activity.ImageCache;
		images.addAll(imagesData);
		images.add("default"); // 添加相机按钮
		return images;
	}

	@Override
	public void onActivityResultImage(int requestCode, int resultCode, Intent data) {
		if (requestCode == PHOTO && resultCode == Activity.RESULT_OK) {
			Log.e("ImageFragment", "onActivityResult PHOTO");
			// A null Intent, a null path or a failing compress lands in the catch, which prints
			// the trace and shows a toast; the cache is only extended after compressImage returns.
			try {
				Uri selectedImage = data.getData();
				Log.d("RecordImageFragment", "selectedImage :" + selectedImage + " Intent:" + data.toString());
				String currentLocalDate = ImageUtil.getLocalDate();
				String path = ImageUtil.getRealPathFromURI(getActivity(), selectedImage);
				// The extension is what follows the last dot, so /sdcard/a.jpg gives jpg; with no
				// dot lastIndexOf is -1 and the whole path is used.
				String ext = path.substring(path.lastIndexOf(".") + 1);
				String photoName = currentLocalDate + "." + ext;
				String fileName = FileUtil.createPhotoPath(photoName);
				ImageUtil.compressImage(getActivity(), path, fileName, 200, 200);

				MainActivity activity = (MainActivity) getActivity();
				activity.ImageCache.add(fileName);
				mFinishImage.setVisibility(View.VISIBLE);
				mAdapter.setData(getPhotoList());
			} catch (Exception e) {
				e.printStackTrace();
				showToast("照片添加失败");
			}
		} else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			try {
				Log.e("ImageFragment", "onActivityResult PHOTO");
				String currentLocalDate = ImageUtil.getLocalDate();
				// If mCameraFileName is null, substring throws and the catch shows the toast.
				String ext = mCameraFileName.substring(mCameraFileName.lastIndexOf(".") + 1);
				String photoName = currentLocalDate + "." + ext;
				String fileName = FileUtil.createPhotoPath(photoName);
				ImageUtil.compressImage(getActivity(), mCameraFileName, fileName, 200, 200);

				MainActivity activity = (MainActivity) getActivity();
				activity.ImageCache.add(fileName);
				mFinishImage.setVisibility(View.VISIBLE);
				mAdapter.setData(getPhotoList());
			} catch (Exception e) {
				e.printStackTrace();
				showToast("照片添加失败");
			}

			// The camera's own file is deleted whether or not the copy succeeded, so only the file
			// made by compressImage is kept.
			if (mCameraFileName != null) {
				File temp = new File(mCameraFileName);
				if (temp.exists()) {
					temp.delete();
				}
			}
		} else if (requestCode == 1 && mCameraFileName != null) {
			// No photo was taken: the empty file made for the camera is not kept.
			new File(mCameraFileName).delete();
		}
	}

	private void showPhotoDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		final AlertDialog alertDialog = dialog.create();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.change_photo_pop_select_layout, null);
		Button photoBtn = (Button) view.findViewById(R.id.photo);
		Button cameraBtn = (Button) view.findViewById(R.id.Camera);
		Button cancelBtn = (Button) view.findViewById(R.id.cancel);

		photoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
				getImage.addCategory(Intent.CATEGORY_OPENABLE);
				getImage.setType("image/*");
				getImage.putExtra("return-data", true);
				// Started on the activity rather than the fragment, so the result comes back
				// through the activity with request code PHOTO.
				getActivity().startActivityForResult(getImage, PHOTO);
				alertDialog.dismiss();
			}
		});
		cameraBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				try {
					Intent byCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					String photoName = ImageUtil.getPhotoFileName();
					// The file is made before the camera starts so its Uri can be passed as
					// EXTRA_OUTPUT; an IOException only prints a trace and no camera opens.
					mCameraFileName = FileUtil.createPhotoPath(photoName);
					File temp = new File(mCameraFileName);
					if (!temp.exists()) {
						temp.createNewFile();
					}

					// take photo 拍照
					byCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
					getActivity().startActivityForResult(byCamera, 1);

				} catch (IOException e) {

					e.printStackTrace();
				}

			}
		});

		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog.setView(view);
		alertDialog.show();

	}
}
