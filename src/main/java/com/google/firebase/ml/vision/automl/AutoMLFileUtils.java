package com.google.firebase.ml.vision.automl;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public final class AutoMLFileUtils {

  /**
   * Loads a {@link MappedByteBuffer} from the given model resource.
   *
   * @param filePath the absolute path of the model in local or assets
   * @return the model as a direct byte buffer
   */
  @WorkerThread
  public static MappedByteBuffer loadMappedFile(
      @NonNull Context context, @NonNull String filePath, boolean fromAssets) throws IOException {
    Preconditions.checkNotNull(context, "Context can not be null");
    // The path must be non-empty, for both file and asset reads.
    Preconditions.checkArgument(!TextUtils.isEmpty(filePath), "filePath can not be empty");

    if (!fromAssets) {
      // The mapping stays valid after try-with-resources closes the file.
      try (RandomAccessFile randomAccessFile = new RandomAccessFile(filePath, "r")) {
        FileChannel fileChannel = randomAccessFile.getChannel();
        return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size());
      }
    }
    AssetFileDescriptor fileDescriptor = null;
    try {
      fileDescriptor = context.getAssets().openFd(filePath);
      FileChannel fileChannel =
          new FileInputStream(fileDescriptor.getFileDescriptor()).getChannel();
      // An asset can sit inside the package at an offset, so only startOffset through
      // declaredLength is mapped, not the whole channel. openFd fails for compressed assets.
      long startOffset = fileDescriptor.getStartOffset();
      long declaredLength = fileDescriptor.getDeclaredLength();
      return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
    } finally {
      if (fileDescriptor != null) {
        fileDescriptor.close();
      }
    }
  }

  /**
   * Returns the byte array of a text file.
   *
   * @param path absolute source file path.
   * @return the content, or an empty array if the path is empty.
   */
  public static byte[] readBytes(@NonNull Context context, @NonNull String path, boolean fromAssets)
      throws IOException {
    // An empty path returns an empty array without opening anything. A null path throws
    // NullPointerException here.
    if (path.isEmpty()) {
      return new byte[0];
    }
    byte[] content;

    try (InputStream fileStream = openInputStream(context, path, fromAssets)) {
      int numBytes = fileStream.available();
      content = new byte[numBytes];
      fileStream.read(content, 0, numBytes);
      return content;
    }
  }

  /**
   * Returns a list of lines of a text file.
   *
   * @param path absolute source file path.
   * @return the lines, or an empty list if the path is empty.
   */
  public static List<String> readLines(
      @NonNull Context context, @NonNull String path, boolean fromAssets) throws IOException {
    List<String> lines = new ArrayList<>();
    // An empty path or an empty file yields an empty list. Lines are kept without their
    // terminators.
    if (path.isEmpty()) {
      return lines;
    }
    String line;

    try (BufferedReader reader =
        new BufferedReader(new InputStreamReader(openInputStream(context, path, fromAssets)))) {
      while ((line = reader.readLine()) != null) {
        lines.add(line);
      }
      return lines;
    }
  }

  public static InputStream openInputStream(
      @NonNull Context context, @NonNull String path, boolean fromAssets) throws IOException {
    // With fromAssets the path is relative to the asset root; otherwise it is a file system path.
    if (fromAssets) {
      return context.getAssets().open(path);
    } else {
      return new FileInputStream(new File(path));
    }
  }
}
