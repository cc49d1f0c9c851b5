/*
 * Collects a nominee's details in two steps. The confirm button sends the personal data read from
 * the NID through the presenter's confirmNid. When showNidConfirmed is later invoked, it reads the
 * nominee fields and the picked photo and sends them through requestNomineeInfo, and
 * onNomineeInfoSuccess moves on to UpdateInfoActivity. registrationData and nidInformation come
 * from the "registration_data" extra in onCreate and are shared by both steps, so the first step
 * does nothing without nidInformation. A shared TextWatcher keeps the confirm button enabled only
 * while the name, phone and NID fields pass their checks.
 */
package com.talbetro.valvovo.activities.registration.nominee

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.click.DebouncedClickListener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.google.common.base.Strings
import com.talbetro.valvovo.R
import com.talbetro.valvovo.activities.registration.RegistrationData
import com.talbetro.valvovo.activities.registration.UpdateInfoActivity
import com.talbetro.valvovo.api.ErrorModel
import com.talbetro.valvovo.api.NoboPayApiCallerProvider
import com.talbetro.valvovo.api.SuccessModel
import com.talbetro.valvovo.helper.DialogHelper
import com.talbetro.valvovo.helper.LoadingDialog
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.NomineeRelation
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.ConfirmNidRequestDto
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidConfirmResponseDto
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidFrontResponseDto
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoRequestDto
import app.mvp.BaseMvpActivity
import app.prefs.UserSession

import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.util.Locale

class NomineeInfoActivity : BaseMvpActivity<NomineeInfoContract.View, NomineeInfoContract.Presenter>(), NomineeInfoContract.View, View.OnClickListener {

    lateinit var confirmButton: Button
    /**
     * Set only from the "registration_data" extra, and passed on unchanged apart from id and
     * userID to the next screen. showNidConfirmed dereferences it with !!, so it must be present
     * by then.
     */
    var registrationData: RegistrationData? = null
    /**
     * Source of every NID field in the confirmation request; while it is null, confirm clicks send
     * nothing.
     */
    var nidInformation: NidFrontResponseDto? = null
    lateinit var toolbarTitle: TextView
    lateinit var toolbar: Toolbar

    lateinit var loadingDialog: LoadingDialog
    /**
     * Created with the activity so its selection survives between spinner callbacks and the
     * nominee request.
     */
    val relationListener: NomineeRelationListener = NomineeRelationListener()
    /**
     * Fallback blood group from the "bloodGroup" extra, used only when the NID data carries none.
     */
    var bloodGroup: String? = null

    // Mandatory nominee fields
    lateinit var nameField: EditText
    lateinit var phoneField: EditText
    lateinit var nidField: EditText

    /**
     * The presenter gets the API caller for this context; the confirm and nominee requests both go
     * through it.
     */
    override fun createPresenter(): NomineeInfoContract.Presenter {
        return NomineeInfoPresenter(
            NoboPayApiCallerProvider.get(
                this
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_info)

        confirmButton = findViewById(R.id.infoCheckDoneButton)
        bloodGroup = intent.getStringExtra("bloodGroup")

        // Initialize EditTexts
        nameField = findViewById(R.id.name_textfield)
        phoneField = findViewById(R.id.phone_textfield)
        nidField = findViewById(R.id.nid_textfield)

        toolbar = findViewById(R.id.toolbarWhite)
        toolbarTitle = findViewById(R.id.tvToolbar)
        // Hides the separator with INVISIBLE, not GONE, so it still takes up its layout space.
        findViewById<View>(R.id.toolbarSeparator).visibility =  View.INVISIBLE

        toolbarTitle.text = resources.getString(R.string.provide_personal_info)
        toolbarTitle.gravity = Gravity.LEFT
        // setPadding takes raw pixels, so the 48 is not scaled by screen density.
        toolbarTitle.setPadding(48, 0, 0, 0)
        toolbarTitle.setTextColor(resources.getColor(R.color.figma_black))
        toolbarTitle.textSize = 22f

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val nomineeRelationDropDown: Spinner = findViewById(R.id.relation_select_dropdown)

        // Spinner entries follow the declaration order of NomineeRelation, which
        // NomineeRelationListener relies on when it maps positions back to values.
        val adapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            EnumConstant.NomineeRelation.values().toList().map { it.relationName }
        )

        nomineeRelationDropDown.adapter = adapter
        nomineeRelationDropDown.onItemSelectedListener = relationListener

        val genderSelectDropdown: Spinner = findViewById(R.id.gender_select_dropdown)
        val genderAdapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            EnumConstant.UserGender.values().toList().map { it.gender })
        genderSelectDropdown.adapter = genderAdapter

        nomineeRelationDropDown.adapter = adapter

        var professionSelectDropdown: Spinner =
            findViewById<Spinner>(R.id.profession_select_dropdown)

        // Only the displayed string is kept; the confirm handler sends the selected text as the
        // occupation.
        professionSelectDropdown.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            arrayOf(
                "Engineer",
                "Doctor",
                "Students",
                "Business",
                "Teacher",
                "Accountants",
                "Govt. Job",
                "None"
            )
        )

        // Runs after setDisplayHomeAsUpEnabled(true), so the up arrow is removed again; together
        // with the empty onBackPressed, the user cannot leave this screen by going back.
        toolbar.navigationIcon = null

        if (this.intent.hasExtra("registration_data")) {
            // The !! and the cast fail with an exception if the extra is null or of another type,
            // rather than leaving registrationData null.
            val intentData: Any = intent.getSerializableExtra("registration_data")!!
            registrationData = intentData as RegistrationData
            nidInformation = registrationData?.getNidInformation()

            // Stores the registration token as the session JWT before any request is made from
            // this screen.
            UserSession.getInstance(this.applicationContext).jwtToken = registrationData?.token
        }

        val galleryPickerBox = findViewById<LinearLayout>(R.id.gallery_picker_image_view)

        val cameraPickerBox = findViewById<LinearLayout>(R.id.camera_picker_image_view)

        galleryPickerBox.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(imageView: View?) {
                val activity = this@NomineeInfoActivity

                // Both pickers show their result in onActivityResult, which places the image in
                // picked_image_view.
                ImagePicker.with(activity)
                    .provider(ImageProvider.GALLERY)
                    .crop()                           // Crop image
                    .compress(1024)                   // Final image size will be less than 1 MB (1024 KB)
                    .maxResultSize(1080, 1080)        // Final image resolution will be less than 1080 x 1080
                    .start()
            }
        })

        cameraPickerBox.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(imageView: View?) {
                val activity = this@NomineeInfoActivity

                ImagePicker.with(activity)
                    .provider(ImageProvider.CAMERA)
                    .compress(1024)                   // Final image size will be less than 1 MB
                    .maxResultSize(1080, 1080)        // Final image resolution will be less than 1080 x 1080
                    .start()
            }
        })

        loadingDialog = LoadingDialog(this)

        confirmButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(imageView: View?) {
                val activity = this@NomineeInfoActivity

                // Without NID data the click is ignored and no progress or error is shown.
                nidInformation?.let { nidData ->
                    val gender =
                        findViewById<Spinner>(R.id.gender_select_dropdown).selectedItem.toString()
                            .uppercase(Locale.getDefault())

                    var professionSelectDropdown =
                        findViewById<Spinner>(R.id.profession_select_dropdown)
                    var profession: String = professionSelectDropdown.selectedItem as String

                    var monthlyIncome =
                        findViewById<EditText>(R.id.salary_textfield).text.toString()

                    val confirmNidRequestDto = ConfirmNidRequestDto()
                    confirmNidRequestDto.customerNameBn = nidData.customerNameBn
                    confirmNidRequestDto.customerNameEn = nidData.customerNameEn
                    confirmNidRequestDto.nidNumber = nidData.nidNo
                    confirmNidRequestDto.gender = gender
                    // Permanent and present addresses are taken from the matching fields of the
                    // NID data.
                    confirmNidRequestDto.addressPermanent = nidData.addressPermanent
                    confirmNidRequestDto.addressPresent = nidData.addressPresent
                    confirmNidRequestDto.birthday = nidData.birthday
                    confirmNidRequestDto.fatherName = nidData.fatherName
                    confirmNidRequestDto.motherName = nidData.motherName
                    confirmNidRequestDto.spouseName = nidData.spouseName
                    confirmNidRequestDto.occupation = profession
                    // Income is sent only when entered; text that is not a plain decimal number
                    // is not sent.
                    if (!Strings.isNullOrEmpty(monthlyIncome))
                        monthlyIncome.toBigDecimalOrNull()?.let { confirmNidRequestDto.monthlyIncome = it }
                    // The blood group from the NID wins; the intent extra is used only when that
                    // is null.
                    confirmNidRequestDto.bloodGroup =
                        if (nidData.bloodGroup != null) nidData.bloodGroup!! else bloodGroup

                    (activity.presenter as NomineeInfoContract.Presenter).confirmNid(
                        confirmNidRequestDto,
                        activity.applicationContext
                    )
                }
            }
        })

        // Add text watchers to track field changes
        nameField.addTextChangedListener(textWatcher)
        // One watcher serves all three fields, because any edit must recheck all of them together.
        phoneField.addTextChangedListener(textWatcher)
        nidField.addTextChangedListener(textWatcher)

        // Initialize button state based on current field values
        updateConfirmButtonState()
    }

    // Common TextWatcher for all required fields
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            updateConfirmButtonState()
        }
    }

    // Function to update the confirm button state
    fun updateConfirmButtonState() {



        // Enabling needs an 11-character phone, a non-empty name and an NID of 10, 13 or 17
        // characters. For example, NID "1234567890" passes, while a 12-character NID keeps the
        // button disabled. Only length is checked, not whether the characters are digits.
        val phoneNumber = phoneField.text.toString()
        val name = nameField.text.toString()
        val nid = nidField.text.toString()

        val mobileNumberCheck = !Strings.isNullOrEmpty(phoneNumber) && phoneNumber.length == 11
        val nameCheck = !Strings.isNullOrEmpty(name)
        val nidCheck1 = !Strings.isNullOrEmpty(nid)
        val nidCheck2 = nid.length == 10 || nid.length == 13 || nid.length ==  17

        confirmButton.isEnabled = mobileNumberCheck && nameCheck && nidCheck1 && nidCheck2
    }


    override fun onNomineeInfoSuccess() {
        // Forwards the same registrationData, now holding the id and userID from the NID
        // confirmation, along with isDocsUploaded set to true.
        var intent = Intent(this, UpdateInfoActivity::class.java)
        intent.putExtra("isDocsUploaded", true)

        intent.putExtra("registration_data", registrationData)

        startActivity(intent)
    }

    /**
     * Reports failures of the nominee step under a different title from showErrorMessage, which
     * uses the NID confirmation title.
     */
    override fun showNomineeError(reason: String?) {
        DialogHelper.showSimpleAlertDialog(
            this,
            resources.getString(R.string.nominee_info_failed),
            reason
        )
    }

    override fun showProgress(show: Boolean) {
        // Each show builds a new dialog and replaces the field, so a hide dismisses only the most
        // recently created one.
        if (show) {
            loadingDialog = LoadingDialog(this)
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    override fun onComplete() {
    }

    override fun showSuccess(model: SuccessModel?) {
    }

    override fun showError(error: ErrorModel?) {
        showErrorMessage(error?.message)
    }

    override fun showNidConfirmed(nidConfirmResponseDto: NidConfirmResponseDto?) {
        // Copies the server-assigned id and user id into registrationData before the nominee
        // request, so the next screen receives them.
        registrationData!!.id = nidConfirmResponseDto!!.id
        registrationData!!.userID = nidConfirmResponseDto.userId

        // The view reads and the error hints are posted to the main thread, so this callback may
        // be invoked from any thread.
        this.runOnUiThread(object : Runnable {
            override fun run() {
                val activity = this@NomineeInfoActivity

                var name: String? = null
                var nidNumber: String? = null
                var mobile: String? = null
                var profileImageData: String? = null

                val nameEditText = findViewById<EditText>(R.id.name_textfield)
                name = nameEditText.text.toString()
                // Each empty field gets an error hint, and a filled one has its hint cleared, so
                // one pass shows every missing field at once.
                if (name.isEmpty()) {
                    nameEditText.error = resources.getString(R.string.enter_nominee_name)
                }else nameEditText.error = null

                val phoneEditText = findViewById<EditText>(R.id.phone_textfield)
                mobile = phoneEditText.text.toString()
                if (mobile.isEmpty()) {
                    phoneEditText.error = resources.getString(R.string.enter_phone_number)
                }else phoneEditText.error = null



                var imageView = findViewById<ImageView>(R.id.picked_image_view)
                val drawable: Drawable? = imageView.drawable
                // Only a BitmapDrawable is encoded; with no picked image, profileImageString stays
                // null and the request is still sent.
                if (drawable is BitmapDrawable) {
                    val bitmap: Bitmap = drawable.bitmap

                    val desiredWidth = 700
                    val scaledWidth = desiredWidth

                    // Images wider than 700 px are scaled to 700 wide while keeping the aspect
                    // ratio. For example, 1080x810 becomes 700 by 810*700/1080 = 525. Multiplying
                    // before dividing keeps integer truncation to the final step.
                    val scaledBitmap: Bitmap = if (bitmap.width > scaledWidth) {
                        val scaledHeight = bitmap.height * desiredWidth / bitmap.width
                        Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
                    } else {
                        bitmap
                    }

                    val baos = ByteArrayOutputStream()
                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    val imageData: ByteArray = baos.toByteArray()

                    // NO_WRAP yields a single Base64 line with no line breaks inside the string.
                    profileImageData = Base64.encodeToString(imageData, Base64.NO_WRAP)
                }


                val nidNumberEditText = findViewById<EditText>(R.id.nid_textfield)
                nidNumber = nidNumberEditText.text.toString()
                if(nidNumber.isEmpty()) {
                    nidNumberEditText.error = resources.getString(R.string.enter_nominee_nid_en)
                }else nidNumberEditText.error = null

                // If no spinner selection has ever been reported, the nominee relation defaults to
                // FATHER.
                if(relationListener.selectedRelation == null) {
                    relationListener.selectedRelation = EnumConstant.NomineeRelation.FATHER
                }

                var nomineeInfoRequestDto: NomineeInfoRequestDto? = null

                // The request is built only when name, mobile and NID are all non-empty; otherwise
                // it stays null and nothing is sent, leaving the field hints to show why.
                if(nidNumber.isEmpty() || mobile.isEmpty() || name.isEmpty()) {
                    nomineeInfoRequestDto = null
                }
                else {
                    nomineeInfoRequestDto =
                        NomineeInfoRequestDto()
                    nomineeInfoRequestDto.profileImageString = profileImageData
                    nomineeInfoRequestDto.name = name
                    nomineeInfoRequestDto.relation = relationListener.selectedRelation
                    nomineeInfoRequestDto.idNumber = nidNumber
                    nomineeInfoRequestDto.mobile = mobile
                }



                if (nomineeInfoRequestDto != null)
                    (activity.presenter as NomineeInfoContract.Presenter).requestNomineeInfo(
                        nomineeInfoRequestDto,
                        activity.applicationContext
                    )
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every OK result is taken as a picked image, whatever its requestCode; data is
        // dereferenced with !!, so an OK result without an Intent throws.
        if (resultCode == RESULT_OK) {
            val fileUri = data!!.data
            val imageView = findViewById<ImageView>(R.id.picked_image_view)
            imageView.setImageURI(fileUri)
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    /**
     * Records the spinner selection so showNidConfirmed can read it later.
     */
    class NomineeRelationListener : AdapterView.OnItemSelectedListener {
        var selectedRelation: NomineeRelation? = null

        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Positions map by index to this fixed list, so it must stay in the same order as
            // NomineeRelation's values in the adapter; a position past the sixth entry would throw
            // ArrayIndexOutOfBoundsException.
            selectedRelation = arrayOf(
                NomineeRelation.FATHER,
                NomineeRelation.MOTHER,
                NomineeRelation.SISTER,
                NomineeRelation.SPOUSE,
                NomineeRelation.FRIEND,
                NomineeRelation.OTHERS
            )[position]
        }

        /**
         * Leaves the previous selection in place, so showNidConfirmed still uses the last chosen
         * relation.
         */
        override fun onNothingSelected(parent: AdapterView<*>) {

        }
    }

    override fun onBackPressed() {
        // Do nothing
    }

    /**
     * Also reached through showError, which passes the ErrorModel's message, or null when the
     * model is null.
     */
    override fun showErrorMessage(reason: String?) {
        DialogHelper.showSimpleAlertDialog(this, resources.getString(R.string.nid_confirm_failed), reason)
    }
}
